/*
 * Clinic variant of the coupon check request: it inherits user, coupon numbers and items, and adds
 * the clinic at which the coupons must be usable.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "门诊优惠券检查", description = "")
public class CouponCheckHisForm extends CouponCheckForm {

    @NotNull
    @ApiModelProperty(value = "门诊 ID", required = true)
    private Integer clinicId;
}

/*
 * One entry of an invalidation request, naming a coupon by its number; a blank number fails
 * validation.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
@ApiModel(value = "优惠券失效", description = "")
public class CouponInvalidateForm {

    @NotBlank
    @ApiModelProperty(value = "优惠券编号", required = true)
    private String couponSn;
}

/*
 * Request body pairing one coupon number with a doctor id.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 优惠券分配医生
 **/

@Data
@NoArgsConstructor
public class CouponAssignForm {

    @ApiModelProperty(value = "优惠券号", required = true)
    @NotNull
    private String couponSn;

    @ApiModelProperty(value = "医生 ID")
    @NotNull
    private Long doctorId;

}

/*
 * Result of a coupon calculation: the whole-order coupon numbers that apply, the total deduction
 * and the rejected coupons.
 */
package com.landelin.coupon.api.info;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "优惠券计算结果", description = "")
public class CouponCalculateInfo {

    @ApiModelProperty(value = "可用优惠券号, 适用于整单的券", required = true)
    private List<String> couponSns;

    @ApiModelProperty(value = "抵扣金额", required = true)
    @NotNull
    private Long discountValue;

    @ApiModelProperty(value = "不可用优惠券")
    private List<IllegalCouponInfo> illegalCoupons;
}

/*
 * Has the same fields as the calculation result, built through Lombok's builder or either
 * constructor. No field carries a validation constraint, so any may be null.
 */
package com.landelin.coupon.api.info;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@ApiModel(value = "优惠券检查结果", description = "")
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CouponCheckHisInfo {

    @ApiModelProperty(value = "可用优惠券号, 适用于整单的券", required = true)
    private List<String> couponSns;

    @ApiModelProperty(value = "抵扣金额", required = true)
    private Long discountValue;

    /**
     * Coupons that cannot be used.
     */
    @ApiModelProperty("不可用优惠券")
    private List<IllegalCouponInfo> illegalCoupons;
}

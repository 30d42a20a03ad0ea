/*
 * Data holder that bundles the offline coupon list and the online deduction coupon list into one
 * Swagger-documented model.
 */
package com.landelin.coupon.api.info;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
@ApiModel(value = "所有类型的优惠券")
public class AllCouponInfo {
	@ApiModelProperty(value = "线下优惠券")
	private List<HisCouponDetailInfo> hisCoupons;
	@ApiModelProperty(value = "线上抵扣券")
	private List<OnlineCouponInfo> consultCoupons;
}

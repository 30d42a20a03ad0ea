/*
 * Holds the SKUs and clinic IDs that a clinic coupon applies to; with no validation constraints,
 * either list may be null or empty.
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
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "门诊优惠券自有信息")
public class HisCouponOwnInfo {

    @ApiModelProperty(value = "可用商品列表")
    private List<SkuInfo> skuInfos;

    @ApiModelProperty(value = "适用门诊ID")
    private List<Integer> clinicIds;

}

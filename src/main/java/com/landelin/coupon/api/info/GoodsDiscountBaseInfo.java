/*
 * Plain data holder for a SKU ID together with a coupon's number and name.
 */
package com.landelin.coupon.api.info;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel("商品优惠券基本信息")
public class GoodsDiscountBaseInfo {

    @ApiModelProperty("项目 ID")
    private Integer skuId;

    @ApiModelProperty("优惠券编号")
    private String couponSn;

    @ApiModelProperty("优惠券名称")
    private String name;
}

/*
 * Holds the price result of applying a discount to goods on top of the base info, with all three
 * required amounts in cents; equality also compares the inherited base fields.
 */
package com.landelin.coupon.api.info;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品计算折扣后详情
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("商品计算折扣后详情")
public class GoodsDiscountInfo extends GoodsDiscountBaseInfo {

    @ApiModelProperty("原价 单位：分")
    @NotNull
    private Long originalPrice;

    @ApiModelProperty("折扣后价格 单位：分")
    @NotNull
    private Long afterDiscountPrice;

    @ApiModelProperty("抵扣金额 单位：分")
    @NotNull
    private Long discount;

}

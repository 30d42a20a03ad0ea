/*
 * Describes one goods item by its two category levels, SKU and product IDs, an optional name and
 * an original price. No field has a validation constraint, so any field may arrive null.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Optional;

import lombok.Data;

@Data
@ApiModel(value = "商品项")
public class GoodsItem {

    @ApiModelProperty(value = "一级类目")
    private Integer majorCategoryId;
    @ApiModelProperty(value = "二级类目")
    private Integer minorCategoryId;

    @ApiModelProperty(value = "项目 ID")
    private Integer skuId;

    @ApiModelProperty(value = "商品 ID")
    private Integer productId;

    @ApiModelProperty(value = "商品名称")
    private Optional<String> name = Optional.empty() ;

    @ApiModelProperty(value = "原价")
    private Long price;
}

/*
 * Describes one ordered line item by amount, SKU ID and quantity, and NotNull requires each of
 * them.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "商品项", description = "")
public class ProductItemOrderForm {

    @NotNull
    @ApiModelProperty(value = "商品金额", required = true)
    private Long realPrice;

    @NotNull
    @ApiModelProperty(value = "项目ID", required = true)
    private Integer skuId;

    /**
     * NotNull only rules out a missing value, so a zero or negative count still passes validation.
     */
    @NotNull
    @ApiModelProperty(value = "数量", required = true)
    private Integer count;
}

/*
 * One line item checked against coupons: optional category, SKU and product ids, plus a required
 * price and count.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "优惠券项目检查项", description = "")
public class CouponCheckFormItem {

    @ApiModelProperty(value = "一级类目")
    private Integer majorCategoryId;

    @ApiModelProperty(value = "二级类目")
    private Integer minorCategoryId;

    @ApiModelProperty(value = "项目 ID")
    private Integer skuId;

    @ApiModelProperty(value = "")
    private Integer productId;

    /**
     * This is a whole Long in the unit its description names. Only null is rejected, so zero or
     * negative prices pass validation.
     */
    @ApiModelProperty(value = "分", required = true)
    @NotNull
    private Long realPrice;

    /**
     * Only null is rejected, so a zero or negative count still passes.
     */
    @ApiModelProperty(value = "数量", required = true)
    @NotNull
    private Integer count;
}

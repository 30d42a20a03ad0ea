/*
 * Extends the shared base info with display fields for showing a goods coupon card in a list, and
 * @EqualsAndHashCode(callSuper = true) makes equality also compare the inherited fields. Amounts
 * are in cents, and validPeriod is a preformatted string rather than a date range.
 */
package com.landelin.coupon.api.info;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("商品卡券列表展示")
public class GoodsDiscountCardInfo extends GoodsDiscountBaseInfo {

    @ApiModelProperty("抵扣金额 单位:分")
    private Long discountValue;

    @ApiModelProperty("抵扣至金额 单位:分")
    private Long discountToValue;

    @ApiModelProperty("有效期 格式 2000/01/01-2000/02/02")
    @NotNull
    private String validPeriod;

    @ApiModelProperty("描述")
    private String info;

    @ApiModelProperty("适用场景 eg:示例医馆在线适用")
    private String platformRule;

    @ApiModelProperty("是否可用")
    @NotNull
    private Boolean available;

    @ApiModelProperty("起始金额")
    @NotNull
    protected Long startPriceInCent;

}

/*
 * Request body for checking or pricing coupons against an order: the user, the coupon numbers to
 * apply and the order items.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "优惠券检查", description = "")
public class CouponCheckForm {

    @NotNull
    @ApiModelProperty(value = "用户 ID", required = true)
    private Long userId;

    @NotEmpty
    @ApiModelProperty(value = "优惠券集合", required = true)
    private List<String> couponSns;

    @Valid
    @NotEmpty
    @ApiModelProperty(value = "订单项目", required = true)
    private List<CouponCheckFormItem> items;
}

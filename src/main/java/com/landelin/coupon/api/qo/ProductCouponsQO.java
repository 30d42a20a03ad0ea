/*
 * Query carrying a user, an optional role and the products of an order; the service prices each
 * item as realPrice times count when it picks or lists goods coupons. An empty role matches
 * coupons of every role.
 */
package com.landelin.coupon.api.qo;

import com.landelin.coupon.api.form.ProductItemOrderForm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Optional;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
@ApiModel(value = "商品优惠券查询")
public class ProductCouponsQO {

    @ApiModelProperty(value = "用户 ID")
    private Long userId;

    @ApiModelProperty(value = "角色 ID")
    private Optional<Long> roleId = Optional.empty();

    @Valid
    @NotEmpty
    @ApiModelProperty(value = "商品项", required = true)
    private List<ProductItemOrderForm> items;
}

/*
 * Goods coupon query: the goods to match, the required user, and an optional role.
 */
package com.landelin.coupon.api.qo;

import com.landelin.coupon.api.form.GoodsItem;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "商品券查询")
public class GoodsCouponQO {

    /**
     * Defaults to an immutable empty list, so adding to it before a list is set throws
     * UnsupportedOperationException.
     */
    @ApiModelProperty(value = "查询的商品")
    private List<GoodsItem> goodsItems = Collections.emptyList();

    @NotNull
    @ApiModelProperty(value = "用户Id", required = true)
    private Long userId;

    @ApiModelProperty(value = "角色 ID")
    private Optional<Long> roleId = Optional.empty();
}

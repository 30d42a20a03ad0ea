/*
 * Coupon query filters, each a list of allowed values for user, coupon number, trade numbers,
 * status or type.
 */
package com.landelin.coupon.api.qo;

import com.google.common.collect.Lists;
import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.enums.CouponType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 优惠券查询
 *
 */
@Data
@ApiModel(value = "查询券", description = "")
public class CouponQO {

    /**
     * Each list starts as an empty mutable Guava ArrayList, so getters return a list callers can
     * add to without a null check.
     */
    @ApiModelProperty("用户 ID")
    private List<Long> userIdIn = Lists.newArrayList();

    @ApiModelProperty("优惠券号")
    private List<String> couponSnIn = Lists.newArrayList();

    @ApiModelProperty("发券交易号")
    private List<String> sourceTradeSnIn = Lists.newArrayList();

    @ApiModelProperty("发券交易号")
    private List<String> targetTradeSnIn = Lists.newArrayList();

    /**
     * Holds enum constants, not codes.
     */
    @ApiModelProperty("优惠券状态")
    private List<CouponStatus> statusIn = Lists.newArrayList();

    @ApiModelProperty("优惠券类型")
    private List<CouponType> couponTypeIn = Lists.newArrayList();
}

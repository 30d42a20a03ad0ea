/*
 * Carries the details of one goods coupon as a Lombok @Data bean with generated accessors, equals,
 * hashCode and toString, and is documented for Swagger. The javax.validation annotations mark
 * which fields must be present when a validator checks an instance, and every money amount is held
 * in cents.
 */
package com.landelin.coupon.api.info;

import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.form.GoodsItem;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 商品券详细信息
 */
@ApiModel("商品券信息")
@Data
public class GoodsCouponDetailInfo {


    @ApiModelProperty("用户ID")
    @NotNull
    protected Long userId;

    @ApiModelProperty("角色 ID")
    private Long roleId;
    
    @ApiModelProperty("优惠券sn")
    @NotNull
    protected String couponSn;

    @ApiModelProperty("发放模板ID")
    @NotNull
    protected Integer templateId;

    @ApiModelProperty("发放策略Id")
    @NotNull
    protected Integer strategyId;

    @ApiModelProperty("优惠券名称")
    @NotBlank
    protected String name;

    @ApiModelProperty("优惠券状态")
    @NotNull
    protected CouponStatus status;

    @ApiModelProperty("生效时间")
    @NotNull
    protected OffsetDateTime validateTime;

    @ApiModelProperty("过期时间")
    @NotNull
    protected OffsetDateTime expireTime;

    @ApiModelProperty("使用时间")
    protected OffsetDateTime useTime;

    @ApiModelProperty("优惠券说明")
    protected String info;

    @ApiModelProperty("抵扣金额 单位=分")
    protected Long discountValueInCent;

    @ApiModelProperty("抵扣至金额 单位=分")
    protected Long discountToValueInCent;

    @ApiModelProperty("起始金额 单位=分")
    @NotNull
    protected Long startPriceInCent;

    /**
     * Null means the coupon has no limit on uses, so unboxing this to int without a null check
     * would throw.
     */
    @ApiModelProperty("优惠券可使用总次数，null表示不限次数")
    protected Integer count;

    @ApiModelProperty("优惠券剩余次数，null表示不限次数")
    protected Integer remainingCount;

    /**
     * Starts as an immutable empty list rather than null, so a new instance reports no goods;
     * adding to it throws, so callers replace the whole list through the setter.
     */
    @ApiModelProperty("可使用商品")
    protected List<GoodsItem> goodsItems = Collections.emptyList();
    
}

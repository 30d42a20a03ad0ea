/*
 * Carries one coupon held by a user, as exposed through the API, with Swagger annotations for
 * documentation and javax.validation constraints that are checked only when a validator runs on an
 * instance. Lombok @Data generates getters, setters, equals, hashCode and toString for every
 * field.
 */
package com.landelin.coupon.api.info;

import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.enums.CouponType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 优惠券的基本信息
 */
@ApiModel(value = "优惠券基本信息")
@Data
public class CouponDetailInfo {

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

    @ApiModelProperty("状态 0=未使用, 1=已使用, 2=已过期, 3=已失效, 4=锁定")
    @NotNull
    protected CouponStatus status;

    @ApiModelProperty("生效时间")
    @NotNull
    protected OffsetDateTime validateTime;

    @ApiModelProperty("优惠券类型")
    @NotNull
    protected CouponType couponType;

    @ApiModelProperty("过期时间")
    @NotNull
    protected OffsetDateTime expireTime;

    @ApiModelProperty("使用时间")
    protected OffsetDateTime useTime;

    @ApiModelProperty("优惠券说明")
    protected String info;

    /**
     * Amounts are whole cents, so 1999 means 19.99 in the currency unit, which avoids
     * floating-point rounding.
     */
    @ApiModelProperty("抵扣金额 单位=分")
    protected Long discountValueInCent;

    @ApiModelProperty("抵扣至金额 单位=分")
    protected Long discountToValueInCent;

    /**
     * Required, unlike the two discount amounts, which may be null.
     */
    @ApiModelProperty("起始金额")
    @NotNull
    protected Long startPriceInCent;

    /**
     * Null means unlimited, so unboxing this to int without a null check throws
     * NullPointerException.
     */
    @ApiModelProperty("优惠券可使用次数，null表示不限次数")
    protected Integer count;

    @ApiModelProperty("剩余抵扣次数, null表示不限次数")
    private Integer remainingCount;
}

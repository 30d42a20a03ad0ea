/*
 * Holds one user's online coupon as plain data: Lombok's @Data generates accessors, equals,
 * hashCode and toString, the validation constraints apply only where a validator checks the
 * object, and the Swagger annotations only describe fields in API docs.
 */
package com.landelin.coupon.api.info;

import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.enums.CouponType;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class OnlineCouponInfo {

    @ApiModelProperty(value = "用户ID")
    @NotNull
    private Long userId;

    @ApiModelProperty(value = "角色 ID")
    private Long roleId;

    @ApiModelProperty(value = "优惠券编号", required = true)
    @NotBlank
    private String couponSn;

    @ApiModelProperty(value = "优惠券名称")
    @NotBlank
    private String name;

    @ApiModelProperty(value = "状态 0=未使用, 1=已使用, 2=已过期, 3=已失效, 4=锁定, 5=待分配")
    @NotNull
    private CouponStatus status;

    @ApiModelProperty(value = "优惠券类型")
    private CouponType couponType;

    /**
     * Nothing here checks that validateTime comes before expireTime.
     */
    @ApiModelProperty(value = "生效时间")
    @NotNull
    private OffsetDateTime validateTime;

    @ApiModelProperty(value = "过期时间")
    @NotNull
    private OffsetDateTime expireTime;

    @ApiModelProperty(value = "使用时间")
    private OffsetDateTime useTime;

    @ApiModelProperty(value = "优惠券说明")
    private String info;

    @ApiModelProperty(value = "折扣")
    private Integer percent;

    /**
     * Amounts are Long counts of cents, so they stay whole numbers.
     */
    @ApiModelProperty(value = "抵扣金额 单位=分")
    private Long discountValueInCent;

    @ApiModelProperty(value = "抵扣至金额 单位=分")
    private Long discountToValueInCent;

    @ApiModelProperty(value = "服务天数")
    private Integer serviceDays;

    @ApiModelProperty(value = "服务条款")
    private Integer serviceMessages;

    /**
     * Unlike the discount amounts, this one must be non-null.
     */
    @ApiModelProperty(value = "起始金额 单位=分")
    @NotNull
    private Long startPriceInCent;

    @ApiModelProperty(value = "跳转链接")
    private String link;

    @ApiModelProperty(value = "使用场景")
    private String scenes;
}

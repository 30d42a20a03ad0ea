/*
 * Carries the fields of a request that updates a coupon activity, with Lombok @Data supplying
 * accessors, equals, hashCode and toString. Six fields carry @NotNull or @NotBlank and are checked
 * only when a Bean Validation validator runs on the instance. The rest are Optional and start out
 * empty instead of null.
 */
package com.landelin.coupon.api.form;

import com.landelin.coupon.api.enums.StrategyStatus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Optional;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel
public class UpdateActivityForm {

    @NotNull
    @ApiModelProperty("有赞活动 ID")
    private Long activityId;

    @NotBlank
    @ApiModelProperty("店铺 ID")
    private String shopId;

    @NotBlank
    @ApiModelProperty("优惠券名称")
    private String name;

    /**
     * The Optional fields carry no constraint, so leaving any of them out still passes validation.
     * Code reading them can test isPresent instead of checking for null when no value was
     * assigned.
     */
    @ApiModelProperty("优惠券别名")
    private Optional<String> alias = Optional.empty();

    @ApiModelProperty("抵扣门槛")
    private Optional<Long> startPriceInCent = Optional.empty();

    @ApiModelProperty("抵扣券金额")
    private Optional<Long> discountValue = Optional.empty();

    @ApiModelProperty("抵扣至金额，全额抵扣 设为 0 即可")
    private Optional<Long> discountToValue = Optional.empty();

    @ApiModelProperty("打几折")
    private Optional<Long> discountPercent = Optional.empty();

    @NotNull
    @ApiModelProperty("活动状态")
    private StrategyStatus activityStatus;

    @NotBlank
    @ApiModelProperty("有赞跳转链接")
    private String link;

    @ApiModelProperty("发放生效时间")
    private Optional<OffsetDateTime> validateTime = Optional.empty();

    @ApiModelProperty("优惠券生效时间")
    private Optional<OffsetDateTime> couponValidateTime = Optional.empty();

    @ApiModelProperty("优惠券发放后多少天生效")
    private Optional<Integer> couponValidateDays = Optional.empty();

    @ApiModelProperty("有效期")
    private Optional<OffsetDateTime> expireTime = Optional.empty();

    @ApiModelProperty("发放后有效时长")
    private Optional<Integer> durationDays = Optional.empty();

    @ApiModelProperty("总数量")
    private Optional<Integer> quantity = Optional.empty();

    @ApiModelProperty("单人领取限制")
    private Optional<Integer> quantityPerUser = Optional.empty();

    /**
     * Unlike the Optional time fields above, this timestamp is required and must be non-null for
     * validation to pass.
     */
    @NotNull
    @ApiModelProperty("创建时间")
    private OffsetDateTime createdTime;
}

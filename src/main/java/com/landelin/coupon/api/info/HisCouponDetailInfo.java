/*
 * Carries the full detail of one outpatient-clinic coupon held by a user, as an API payload whose
 * Bean Validation and Swagger annotations mark which fields must be present. Lombok generates the
 * accessors, equals, hashCode, toString, a builder and both constructors, so the class holds no
 * logic of its own.
 */
package com.landelin.coupon.api.info;

import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.enums.CouponType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "门诊优惠券详细信息", description = "")
public class HisCouponDetailInfo {

    @NotNull
    @ApiModelProperty(value = "用户 Id", required = true)
    private Long userId;

    @ApiModelProperty(value = "角色 ID")
    private Long roleId;

    @NotBlank
    @ApiModelProperty(value = "优惠券号", required = true)
    private String couponSn;

    @NotBlank
    @ApiModelProperty(value = "优惠券名", required = true)
    private String couponName;

    @NotNull
    @ApiModelProperty(value = "优惠券类型", required = true)
    private CouponType couponType;

    @NotNull
    @ApiModelProperty(value = "优惠券状态", required = true)
    private CouponStatus status;

    @ApiModelProperty(value = "优惠券简介")
    private String info;

    @ApiModelProperty(value = "适用门诊")
    private List<SourceInfo> sourceInfos;

    @NotNull
    @ApiModelProperty(value = "互斥码")
    private Integer exclusiveCode;

    @NotNull
    @ApiModelProperty(value = "生效时间")
    private OffsetDateTime validateTime;

    @NotNull
    @ApiModelProperty(value = "过期时间")
    private OffsetDateTime expireTime;

    @ApiModelProperty(value = "抵扣门槛")
    private Long startPriceInCent;

    @ApiModelProperty(value = "抵扣金额")
    private Long discountValue;

    @ApiModelProperty(value = "抵扣至金额")
    private Long discountToValue;

    @ApiModelProperty(value = "可用商品列表")
    private List<SkuInfo> skuInfos;

}

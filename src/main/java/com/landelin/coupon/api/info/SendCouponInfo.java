/*
 * Carries the data needed to issue one coupon to one user: the recipient, the coupon's identity,
 * template and strategy, its validity window, status and price rules. Lombok generates accessors,
 * equality, a no-arg and an all-args constructor and a builder, and Bean Validation constraints
 * take effect only where an instance is validated.
 */
package com.landelin.coupon.api.info;

import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.enums.CouponType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel(value="发券信息", description="")
public class SendCouponInfo {
	@NotNull
	@ApiModelProperty(value="用户ID", required=true)
	private Long userId;

	@ApiModelProperty("角色 ID")
	private Long roleId;

	@NotNull
	@ApiModelProperty(value="优惠券编号", required=true)
	private String couponSn;

	@NotNull
	@ApiModelProperty(value="优惠券名称", required=true)
	private String couponName;

	@NotNull
	@ApiModelProperty(value="优惠券类型", required=true)
	private CouponType couponType;

	@ApiModelProperty("发放模板ID")
	@NotNull
	private Integer templateId;

	@ApiModelProperty("发放策略Id")
	@NotNull
	private Integer strategyId;

	@ApiModelProperty("优惠券名称")
	@NotBlank
	private String name;

	@ApiModelProperty("状态 0=未使用, 1=已使用, 2=已过期, 3=已失效, 4=锁定")
	@NotNull
	private CouponStatus status;

	@ApiModelProperty("生效时间")
	@NotNull
	private OffsetDateTime validateTime;

	@ApiModelProperty("过期时间")
	@NotNull
	private OffsetDateTime expireTime;

	@ApiModelProperty("优惠券说明")
	private String info;

	/**
	 * Money fields hold whole hundredths of the currency unit in a Long, so 12.50 is stored as
	 * 1250.
	 */
	@ApiModelProperty("抵扣金额 单位=分")
	private Long discountValueInCent;

	@ApiModelProperty("抵扣至金额 单位=分")
	private Long discountToValueInCent;

	@ApiModelProperty("起始金额")
	@NotNull
	private Long startPriceInCent;

	/**
	 * Null, not zero, marks an unlimited count, so callers must test for null before comparing.
	 */
	@ApiModelProperty("可抵扣次数, null表示不限")
	private Integer count;

	@ApiModelProperty("当券为医生咨询券时，该字段不为空")
	private ConsultCouponOwnInfo consultCouponOwnInfo;

	@ApiModelProperty("当券为门诊抵扣券时，该字段不为空")
	private HisCouponOwnInfo hisCouponOwnInfo;

}

/*
 * Describes one deduction coupon as a Lombok data class, so its getters, setters, equals and
 * hashCode come from these fields. The javax.validation constraints only apply when a validator
 * checks the object, for example on a validated request body, because nothing here checks them.
 * Amounts are whole cents held in Long.
 */
package com.landelin.coupon.api.info;

import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.enums.ServiceType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(description = "抵扣券信息")
public class ConsultCouponDetailInfo {
	@ApiModelProperty(value = "用户ID")
	@NotNull
	protected Long userId;
	@ApiModelProperty(value = "角色 ID")
	private Long roleId;
	@ApiModelProperty(value = "优惠券sn")
	@NotNull
	protected String couponSn;
	@ApiModelProperty(value = "发放模板ID")
	@NotNull
	protected Integer templateId;
	@ApiModelProperty(value = "发放策略Id")
	@NotNull
	protected Integer strategyId;
	@ApiModelProperty(value = "优惠券名称")
	@NotBlank
	protected String name;

	@ApiModelProperty(value = "状态 0=未使用, 1=已使用, 2=已过期, 3=已失效, 4=锁定, 5=待分配")
	@NotNull
	protected CouponStatus status;

	@ApiModelProperty(value = "生效时间")
	@NotNull
	protected OffsetDateTime validateTime;

	@ApiModelProperty(value = "过期时间")
	@NotNull
	protected OffsetDateTime expireTime;

	@ApiModelProperty(value = "使用时间")
	protected OffsetDateTime useTime;

	/**
	 * This flag is required, but the doctor fields below are all optional, and nothing in this
	 * class ties them to the flag.
	 */
	@ApiModelProperty(value = "是否指定医生")
	@NotNull
	protected Boolean isSpecifiedDoctor;

	@ApiModelProperty(value = "医生 Id")
	protected Long doctorId;

	@ApiModelProperty(value = "医生名称")
	protected String doctorName;

	@ApiModelProperty(value = "医生集合 Id")
	protected List<Long> doctorIds;

	@ApiModelProperty(value = "医生集合名称")
	protected String doctorSetName;

	@ApiModelProperty(value = "优惠券说明")
	protected String info;

	@ApiModelProperty(value = "抵扣金额 单位=分")
	protected Long discountValueInCent;

	@ApiModelProperty(value = "抵扣至金额 单位=分")
	protected Long discountToValueInCent;

	@ApiModelProperty(value = "抵扣金额计入医生收入上限，单位分")
	@NotNull
	protected Long incomeLimitInCent;

	@ApiModelProperty(value = "起始金额 单位=分")
	@NotNull
	protected Long startPriceInCent;
	/**
	 * The default is an immutable empty list. Replace it through the setter rather than adding to
	 * it, because adding throws UnsupportedOperationException.
	 */
	@ApiModelProperty(value = "限定服务集合，为空即不限定")
	private List<ServiceType> limitedServices = Collections.emptyList();

}

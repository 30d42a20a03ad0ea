/*
 * Check result for one coupon: its number, type, deduction and the party bearing the cost. Lombok
 * supplies a builder, both constructors and the accessors.
 */
package com.landelin.coupon.api.info;

import com.landelin.coupon.api.enums.CouponType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@ApiModel(value = "检查结果", description = "")
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CouponCheckInfo {

    @NotBlank
    @ApiModelProperty(value = "优惠券编号", required = true)
    private String couponSn;

    @NotNull
    @ApiModelProperty(value = "优惠券类型", required = true)
    private CouponType couponType;

    @NotNull
    @ApiModelProperty(value = "抵扣金额", required = true)
    private Long discountValue;

    @NotNull
    @ApiModelProperty(value = "成本承担方", required = true)
    private Integer partnerId;
}

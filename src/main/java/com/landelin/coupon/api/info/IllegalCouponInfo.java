/*
 * Pairs a coupon number with the reason it cannot be used, as a Lombok-generated API payload.
 */
package com.landelin.coupon.api.info;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "不可用优惠券", description = "")
public class IllegalCouponInfo {

    @NotBlank
    @ApiModelProperty(value = "优惠券号", required = true)
    private String couponSn;

    @NotBlank
    @ApiModelProperty(value = "不可用原因", required = true)
    private String reason;

}

/*
 * Request to lock coupons for a trade: each listed coupon is held under the trade number, so only
 * that trade can later use or unlock it.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
@ApiModel(value = "锁定", description = "")
public class CouponLockForm {

    @NotBlank
    @ApiModelProperty(value = "交易号", required = true)
    private String tradeSn;

    @NotEmpty
    @ApiModelProperty(value = "优惠券集合", required = true)
    private List<String> couponSns;
}

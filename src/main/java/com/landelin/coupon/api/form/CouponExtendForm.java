/*
 * Request body that moves one coupon's expiry to a given time.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "优惠券延期", description = "")
public class CouponExtendForm {

    @NotBlank
    @ApiModelProperty(value = "优惠券编号", required = true)
    private String couponSn;

    /**
     * OffsetDateTime keeps the client's zone offset. Nothing here checks that the time lies in the
     * future.
     */
    @NotNull
    @ApiModelProperty(value = "延期时间", required = true)
    private OffsetDateTime expireTime;

}

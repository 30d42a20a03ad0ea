/*
 * Request body listing coupons whose doctor assignment is removed, with no doctor id or trade
 * number needed.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 优惠券取消分配医生
 **/

@Data
@NoArgsConstructor
public class CouponUnassignForm {

    /**
     * The list must be non-null and non-empty. Its entries are not checked.
     */
    @ApiModelProperty(value = "优惠券号", required = true)
    @NotEmpty
    private List<String> couponSns;
}

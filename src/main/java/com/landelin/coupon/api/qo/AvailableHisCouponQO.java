/*
 * Query for a user's AVAILABLE HIS coupons; an empty role ID matches any role, and an empty clinic
 * ID skips the clinic limit.
 */
package com.landelin.coupon.api.qo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Optional;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "门诊可用优惠券查询")
public class AvailableHisCouponQO {

    @NotNull
    @ApiModelProperty(value = "用户 ID", required = true)
    private Long userId;

    @ApiModelProperty(value = "角色 ID")
    private Optional<Long> roleId = Optional.empty();

    @ApiModelProperty(value = "门诊 ID")
    private Optional<Integer> clinicId = Optional.empty();
}

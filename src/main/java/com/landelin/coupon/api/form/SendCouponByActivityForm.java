/*
 * Request for issuing one coupon, identified by an external activity and coupon number, to one
 * user in one shop with an expiry time. Every field except the role ID must be present.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Optional;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel
public class SendCouponByActivityForm {

    //有赞活动id
    @ApiModelProperty(value = "有赞活动 ID")
    @NotNull
    private Long activityId;

    //店铺id
    @ApiModelProperty(value = " 店铺 ID")
    @NotBlank
    private String shopId;

    //优惠券码
    @ApiModelProperty(value = "有赞方优惠券号")
    @NotBlank
    private String outCouponSn;

    //用户 id
    @ApiModelProperty(value = "用户 ID")
    @NotNull
    private Long userId;

    /**
     * Defaults to Optional.empty(). The description says the user ID stands in when this is
     * absent, but this class does not apply that default itself.
     */
    @ApiModelProperty(value = "角色 ID，默认与用户 ID 相同")
    private Optional<Long> roleId = Optional.empty();

    /**
     * NotNull does not require the expiry to lie in the future, and the offset the caller supplies
     * is kept.
     */
    @ApiModelProperty(value = "过期时间")
    @NotNull
    private OffsetDateTime expireTime;
}

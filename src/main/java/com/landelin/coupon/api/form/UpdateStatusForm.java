/*
 * Holds a request to change one coupon's status, naming the coupon by activity, shop and coupon
 * number along with its new status and the operation. All five fields are constrained, so a
 * validated instance has no nulls and no blank strings.
 */
package com.landelin.coupon.api.form;

import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.enums.OperationType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel
public class UpdateStatusForm {

    @NotNull
    @ApiModelProperty("活动 ID")
    private Long activityId;

    @NotBlank
    @ApiModelProperty("店铺 ID")
    private String shopId;

    @NotBlank
    @ApiModelProperty("有赞优惠券号")
    private String outCouponSn;

    @NotNull
    @ApiModelProperty("优惠券状态")
    private CouponStatus couponStatus;

    @NotNull
    @ApiModelProperty("优惠券操作")
    private OperationType operationType;
}

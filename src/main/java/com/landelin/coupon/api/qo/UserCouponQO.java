/*
 * User coupon query with an optional status filter and service type filter.
 */
package com.landelin.coupon.api.qo;

import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.enums.ServiceType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Optional;

import lombok.Data;

@Data
@ApiModel(value = "用户优惠券查询接口")
public class UserCouponQO {

    /**
     * Both filters default to Optional.empty() rather than null, so getters return an Optional
     * when unset.
     */
    @ApiModelProperty(value = "优惠券状态")
    private Optional<CouponStatus> couponStatus = Optional.empty();

    @ApiModelProperty(value = "咨询服务类型")
    private Optional<ServiceType> serviceType = Optional.empty();
}

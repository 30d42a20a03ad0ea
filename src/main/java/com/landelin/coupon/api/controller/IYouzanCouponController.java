/*
 * Declares three validated POST endpoints for activity-driven coupons: sending coupons for an
 * activity, creating or updating an activity, and syncing coupon status. Each returns a raw
 * JsonResult with no typed payload.
 */
package com.landelin.coupon.api.controller;

import com.landelin.common.data.JsonResult;
import com.landelin.coupon.api.form.SendCouponByActivityForm;
import com.landelin.coupon.api.form.UpdateActivityForm;
import com.landelin.coupon.api.form.UpdateStatusForm;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Validated
@Api(tags = "youzan", value = "有赞券 API")
public interface IYouzanCouponController {

    /**
     * The path is under /api/activity, not /api/coupon, so clients must not derive it from the
     * other send route.
     */
    @ApiOperation(value = "发放有赞券")
    @PostMapping(Routes.YOUZAN_SEND_COUPON)
    JsonResult sendCouponSync(@RequestBody @Valid SendCouponByActivityForm form);

    /**
     * One endpoint covers both create and update, so callers send the same form whether or not the
     * activity already exists.
     */
    @ApiOperation(value = "创建或更新活动")
    @PostMapping(Routes.YOUZAN_ACTIVITY_UPDATE)
    JsonResult createOrUpdateActivity(@RequestBody @Valid UpdateActivityForm form);

    /**
     * The only route of the three under /api/coupon, at /api/coupon/status/sync.
     */
    @ApiOperation(value = "更新状态")
    @PostMapping(Routes.YOUZAN_COUPON_STATUS_SYNC)
    JsonResult updateStatus(@RequestBody @Valid UpdateStatusForm form);
}

/*
 * REST endpoints for coupons mirrored from an outside shop platform: registering an activity,
 * issuing a coupon from one, and applying status changes reported for issued coupons. Each call
 * forwards to CouponService.
 */
package com.landelin.coupon.controller;

import com.landelin.common.data.JsonResult;
import com.landelin.coupon.api.controller.IYouzanCouponController;
import com.landelin.coupon.api.form.SendCouponByActivityForm;
import com.landelin.coupon.api.form.UpdateActivityForm;
import com.landelin.coupon.api.form.UpdateStatusForm;
import com.landelin.coupon.service.CouponService;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
public class YouzanCouponController implements IYouzanCouponController {
    private final CouponService couponService;

    @Override
    public JsonResult sendCouponSync(SendCouponByActivityForm form) {
        // Fails with 400 unless the activity was registered earlier for the same shop.
        couponService.sendCouponSync(form);
        return JsonResult.success();
    }

    @Override
    public JsonResult createOrUpdateActivity(UpdateActivityForm form) {
        // Registering again under the same activity ID replaces the earlier settings.
        couponService.createOrUpdateActivity(form);
        return JsonResult.success();
    }

    @Override
    public JsonResult updateStatus(UpdateStatusForm form) {
        couponService.updateStatus(form);
        return JsonResult.success();
    }
}

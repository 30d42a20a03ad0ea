/*
 * REST endpoints for the coupon life cycle shared by all types: issuing and undoing an issue,
 * invalidating, extending, locking to a trade, using, giving back, plus checking, pricing and
 * querying. Each method forwards to CouponService and wraps the result in JsonResult; routes come
 * from the implemented interface. Calls that change existing coupons check all of them first, so a
 * rejected request changes nothing, and the rejection reaches the caller as HTTP 400 through
 * ExceptionAdvice.
 */
package com.landelin.coupon.controller;

import com.landelin.common.data.JsonResult;
import com.landelin.coupon.api.controller.ICouponController;
import com.landelin.coupon.api.form.CouponCheckForm;
import com.landelin.coupon.api.form.CouponExtendForm;
import com.landelin.coupon.api.form.CouponInvalidateForm;
import com.landelin.coupon.api.form.CouponLockForm;
import com.landelin.coupon.api.form.CouponRecoverForm;
import com.landelin.coupon.api.form.CouponUnlockForm;
import com.landelin.coupon.api.form.CouponUseForm;
import com.landelin.coupon.api.form.RevertCouponInvalidateForm;
import com.landelin.coupon.api.form.RevertCouponRecoverForm;
import com.landelin.coupon.api.form.RevertCouponSendForm;
import com.landelin.coupon.api.form.RevertCouponUseForm;
import com.landelin.coupon.api.form.SendCouponForm;
import com.landelin.coupon.api.info.CouponCalculateInfo;
import com.landelin.coupon.api.info.CouponCheckInfo;
import com.landelin.coupon.api.info.CouponDetailInfo;
import com.landelin.coupon.api.info.SendCouponInfo;
import com.landelin.coupon.api.qo.CouponQO;
import com.landelin.coupon.service.CouponService;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
public class CouponController implements ICouponController {
    private final CouponService couponService;

    @Override
    public JsonResult<SendCouponInfo> send(SendCouponForm form) {
        return JsonResult.success(couponService.send(form));
    }

    @Override
    public JsonResult invalidate(List<CouponInvalidateForm> forms) {
        couponService.invalidate(forms);
        return JsonResult.success();
    }

    @Override
    public JsonResult extend(List<CouponExtendForm> forms) {
        couponService.extend(forms);
        return JsonResult.success();
    }

    @Override
    public JsonResult lock(CouponLockForm form) {
        couponService.lock(form);
        return JsonResult.success();
    }

    @Override
    public JsonResult<List<CouponCheckInfo>> check(CouponCheckForm form) {
        // Fails with 400 on the first unusable coupon; otherwise returns each coupon's own
        // discount, not capped by the order total.
        return JsonResult.success(couponService.check(form));
    }

    @Override
    public JsonResult<CouponCalculateInfo> calculate(CouponCheckForm form) {
        // Unlike check, this never rejects: unusable coupons come back with reasons, and the
        // summed discount is capped at the order total.
        return JsonResult.success(couponService.calculate(form));
    }

    @Override
    public JsonResult use(CouponUseForm form) {
        // A coupon may be used when it is AVAILABLE or locked by this same trade.
        couponService.use(form);
        return JsonResult.success();
    }

    @Override
    public JsonResult recover(CouponRecoverForm form) {
        // Gives back coupons used under this trade, restoring one use for counted coupons.
        couponService.recover(form);
        return JsonResult.success();
    }

    @Override
    public JsonResult revertRecover(RevertCouponRecoverForm form) {
        couponService.revertRecover(form);
        return JsonResult.success();
    }

    @Override
    public JsonResult revertSend(RevertCouponSendForm form) {
        // Removes every coupon issued under the trade number, refusing when any of them is USED or
        // LOCKED.
        couponService.revertSend(form);
        return JsonResult.success();
    }

    @Override
    public JsonResult revertInvalidate(List<RevertCouponInvalidateForm> forms) {
        couponService.revertInvalidate(forms);
        return JsonResult.success();
    }

    @Override
    public JsonResult unlock(CouponUnlockForm form) {
        couponService.unlock(form);
        return JsonResult.success();
    }

    @Override
    public JsonResult revertUse(RevertCouponUseForm form) {
        couponService.revertUse(form);
        return JsonResult.success();
    }

    @Override
    public JsonResult<List<CouponDetailInfo>> queryCoupons(CouponQO qo) {
        return JsonResult.success(couponService.queryCoupons(qo));
    }

    @Override
    public JsonResult<Integer> count(CouponQO qo) {
        // Counts the same coupons queryCoupons would return.
        return JsonResult.success(couponService.count(qo));
    }
}

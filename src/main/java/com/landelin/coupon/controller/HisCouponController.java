/*
 * REST endpoints for HIS coupons tied to clinics: pricing a set of coupons for a clinic order,
 * listing a user's usable ones, and general queries limited to the HIS type. Each call forwards to
 * CouponService.
 */
package com.landelin.coupon.controller;

import com.landelin.common.data.JsonResult;
import com.landelin.coupon.api.controller.IHisCouponController;
import com.landelin.coupon.api.form.CouponCheckHisForm;
import com.landelin.coupon.api.info.CouponCheckHisInfo;
import com.landelin.coupon.api.info.HisCouponDetailInfo;
import com.landelin.coupon.api.qo.AvailableHisCouponQO;
import com.landelin.coupon.api.qo.CouponQO;
import com.landelin.coupon.service.CouponService;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
public class HisCouponController implements IHisCouponController {
    private final CouponService couponService;

    @Override
    public JsonResult<CouponCheckHisInfo> checkHis(CouponCheckHisForm form) {
        // Does not reject unusable coupons; they come back with reasons, including a clinic
        // mismatch or a clash of exclusive codes.
        return JsonResult.success(couponService.checkHis(form));
    }

    @Override
    public JsonResult<List<HisCouponDetailInfo>> queryAvailableCoupons(AvailableHisCouponQO qo) {
        return JsonResult.success(couponService.queryAvailableHisCoupons(qo));
    }

    @Override
    public JsonResult<List<HisCouponDetailInfo>> queryCoupons(CouponQO qo) {
        return JsonResult.success(couponService.queryHisCoupons(qo));
    }
}

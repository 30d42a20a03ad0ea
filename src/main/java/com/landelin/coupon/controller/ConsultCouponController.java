/*
 * REST endpoints for CONSULT coupons, each forwarding to the shared CouponService and wrapping the
 * result in JsonResult; routes and bindings come from the implemented interface. Refusals thrown
 * by the service become 400 responses through ExceptionAdvice.
 */
package com.landelin.coupon.controller;

import com.landelin.common.data.JsonResult;
import com.landelin.coupon.api.controller.IConsultCouponController;
import com.landelin.coupon.api.form.CouponAssignForm;
import com.landelin.coupon.api.form.CouponUnassignForm;
import com.landelin.coupon.api.info.ConsultCouponDetailInfo;
import com.landelin.coupon.api.qo.ConsultQO;
import com.landelin.coupon.api.qo.CouponQO;
import com.landelin.coupon.service.CouponService;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
public class ConsultCouponController implements IConsultCouponController {
    private final CouponService couponService;

    @Override
    public JsonResult<List<ConsultCouponDetailInfo>> queryCoupons(CouponQO qo) {
        return JsonResult.success(couponService.queryConsultCoupons(qo));
    }

    @Override
    public JsonResult<ConsultCouponDetailInfo> getDefaultCoupon(ConsultQO qo) {
        // The body holds null data when no consult coupon suits the order.
        return JsonResult.success(couponService.getDefaultConsultCoupon(qo));
    }

    @Override
    public JsonResult assignDoctor(List<CouponAssignForm> forms) {
        // Only coupons awaiting a doctor can be assigned, and one unfit coupon refuses the whole
        // list.
        couponService.assignDoctor(forms);
        return JsonResult.success();
    }

    @Override
    public JsonResult unAssignDoctor(CouponUnassignForm form) {
        couponService.unAssignDoctor(form);
        return JsonResult.success();
    }
}

/*
 * Declares the HTTP contract for doctor-consultation deduction coupons: querying consult coupons,
 * finding the default coupon for an order, and assigning or unassigning doctors on coupons. Every
 * method is a POST whose JSON body is bound with @RequestBody and checked by @Valid under the
 * type-level @Validated, and every reply is wrapped in JsonResult.
 */
package com.landelin.coupon.api.controller;

import com.landelin.common.data.JsonResult;
import com.landelin.coupon.api.form.CouponAssignForm;
import com.landelin.coupon.api.form.CouponUnassignForm;
import com.landelin.coupon.api.info.ConsultCouponDetailInfo;
import com.landelin.coupon.api.qo.ConsultQO;
import com.landelin.coupon.api.qo.CouponQO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Validated
@Api(tags = "医生咨询抵扣券")
public interface IConsultCouponController {
    @ApiOperation(value = "查询优惠券")
    @PostMapping(Routes.QUERY_CONSULT_COUPONS)
    JsonResult<List<ConsultCouponDetailInfo>> queryCoupons(@Valid @RequestBody CouponQO qo);

    @PostMapping(Routes.CONSULT_DEFAULT)
    @ApiOperation(value = "查找当前订单适用的默认抵扣券")
    JsonResult<ConsultCouponDetailInfo> getDefaultCoupon(@RequestBody @Valid ConsultQO qo);

    /**
     * Takes a list so several assignments travel in one request; the raw JsonResult carries no
     * typed payload back to the caller.
     */
    @PostMapping(Routes.COUPON_ASSIGN)
    @ApiOperation("分配医生")
    JsonResult assignDoctor(@RequestBody @Valid List<CouponAssignForm> forms);

    /**
     * Unlike assignDoctor, this takes a single form, so removals go one request at a time.
     */
    @PostMapping(Routes.COUPON_UNASSIGN)
    @ApiOperation("优惠券取消分配医生")
    JsonResult unAssignDoctor(@RequestBody @Valid CouponUnassignForm form);
}

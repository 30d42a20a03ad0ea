/*
 * Defines the core coupon lifecycle API: sending, invalidating, extending, locking, checking,
 * calculating, using and returning coupons, plus two queries. Rollback endpoints pair with send,
 * invalidate, use and recover, and unlock pairs with lock, so a caller that has run a forward step
 * can call its counterpart to back it out. Extend has no counterpart here. All endpoints are POSTs
 * with a validated JSON body and a JsonResult reply, and every path comes from Routes.
 */
package com.landelin.coupon.api.controller;

import com.qiexr.api.common.annotation.ApiContract;
import com.landelin.common.data.JsonResult;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * invalidate and extend take lists for batch work, while the other state changes take a single
 * form. check and calculate share CouponCheckForm, so the same input yields either a per-coupon
 * availability list or one computed amount.
 */
@RestController
@Validated
@Api(tags = "优惠券 RESTFUL API")
@ApiContract(
        host = "http://localhost:3000",
        value = "couponClient"
)
public interface ICouponController {
    /**
     * 发放优惠券
     */
    @ApiOperation(value = "发放优惠券")
    @PostMapping(Routes.COUPON_SEND)
    JsonResult<SendCouponInfo> send(@Valid @RequestBody SendCouponForm form);

    /**
     * 优惠券注销
     */
    @ApiOperation(value = "优惠券失效")
    @PostMapping(Routes.COUPON_INVALIDATE)
    JsonResult invalidate(@Valid @RequestBody List<CouponInvalidateForm> forms);

    /**
     * 延长使用期限
     */
    @ApiOperation(value = "优惠券延期")
    @PostMapping(Routes.COUPON_EXTEND)
    JsonResult extend(@Valid @RequestBody List<CouponExtendForm> forms);

    /**
     * 锁定优惠券
     */
    @ApiOperation(value = "优惠券锁定")
    @PostMapping(Routes.COUPON_LOCK)
    JsonResult lock(@Valid @RequestBody CouponLockForm form);

    /**
     * 检查订单抵扣券是否可用
     */
    @ApiOperation(value = "检查优惠券是否可用")
    @PostMapping(Routes.COUPON_CHECK)
    JsonResult<List<CouponCheckInfo>> check(@Valid @RequestBody CouponCheckForm form);

    /**
     * 计算优惠券金额
     */
    @ApiOperation(value = "计算优惠券金额")
    @PostMapping(Routes.COUPON_CALCULATE)
    JsonResult<CouponCalculateInfo> calculate(@Valid @RequestBody CouponCheckForm form);

    /**
     * 使用优惠券
     */
    @ApiOperation(value = "使用优惠券")
    @PostMapping(Routes.COUPON_USE)
    JsonResult use(@Valid @RequestBody CouponUseForm form);

    /**
     * 退回券给用户
     */
    @ApiOperation(value = "退回券给用户")
    @PostMapping(Routes.COUPON_RECOVER)
    JsonResult recover(@Valid @RequestBody CouponRecoverForm form);

    /**
     * 退回券回滚
     */
    @ApiOperation(value = "退回券回滚")
    @PostMapping(Routes.COUPON_RECOVER_REVERT)
    JsonResult revertRecover(@Valid @RequestBody RevertCouponRecoverForm form);

    /**
     * Rolls back a send; it takes its own RevertCouponSendForm rather than the SendCouponInfo that
     * send returns.
     */
    @ApiOperation("优惠券发放回滚")
    @PostMapping(Routes.COUPON_SEND_REVERT)
    JsonResult revertSend(@Valid @RequestBody RevertCouponSendForm form);

    /**
     * Takes a list to mirror invalidate's batch input, so one call can roll back a whole batch of
     * invalidations.
     */
    @ApiOperation("优惠券失效回滚")
    @PostMapping(Routes.COUPON_INVALIDATE_REVERT)
    JsonResult revertInvalidate(@Valid @RequestBody List<RevertCouponInvalidateForm> forms);

    /**
     * Counterpart of lock. Both take a single form, so one lock is released per request.
     */
    @ApiOperation("优惠券解锁")
    @PostMapping(Routes.COUPON_UNLOCK)
    JsonResult unlock(@Valid @RequestBody CouponUnlockForm form);

    /**
     * Rolls back use through its own form type, and like the other rollbacks it returns a raw
     * JsonResult.
     */
    @ApiOperation("使用优惠券回滚")
    @PostMapping(Routes.COUPON_USE_REVERT)
    JsonResult revertUse(@Valid @RequestBody RevertCouponUseForm form);

    /*------------------------------------优惠券查询------------------------------------ */

    @ApiOperation(value = "查询优惠券")
    @PostMapping(Routes.QUERY_COUPONS)
    JsonResult<List<CouponDetailInfo>> queryCoupons(@Valid @RequestBody CouponQO qo);

    /**
     * Takes the same CouponQO as queryCoupons, so one filter yields either the matching list or
     * its size as an Integer.
     */
    @PostMapping(Routes.QUERY_COUPON_COUNT)
    @ApiOperation(value = "查询优惠券持有数量")
    JsonResult<Integer> count(@Valid @RequestBody CouponQO qo);
}

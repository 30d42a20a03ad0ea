/*
 * Declares the outpatient coupon endpoints: checking which coupons apply to a visit, querying
 * available ones, and querying held ones. All are validated POSTs returning JsonResult.
 */
package com.landelin.coupon.api.controller;

import com.landelin.common.data.JsonResult;
import com.landelin.coupon.api.form.CouponCheckHisForm;
import com.landelin.coupon.api.info.CouponCheckHisInfo;
import com.landelin.coupon.api.info.HisCouponDetailInfo;
import com.landelin.coupon.api.qo.AvailableHisCouponQO;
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
 * 门诊优惠券
 */
@RestController
@Validated
@Api(tags = "门诊优惠券")
public interface IHisCouponController {
    /**
     * Returns a single CouponCheckHisInfo, not a per-coupon list like the general check endpoint.
     */
    @ApiOperation("检查可用优惠券")
    @PostMapping(Routes.COUPON_HIS_CHECK)
    JsonResult<CouponCheckHisInfo> checkHis(@Valid @RequestBody CouponCheckHisForm form);

    @ApiOperation(value = "查询可用优惠券")
    @PostMapping(Routes.QUERY_AVAILABLE_HIS_COUPONS)
    JsonResult<List<HisCouponDetailInfo>> queryAvailableCoupons(@Valid @RequestBody AvailableHisCouponQO qo);

    /**
     * Reuses the general CouponQO filter but returns HisCouponDetailInfo rows, so the same query
     * shape serves this channel.
     */
    @ApiOperation(value = "查询门诊优惠券")
    @PostMapping(Routes.QUERY_HIS_COUPONS)
    JsonResult<List<HisCouponDetailInfo>> queryCoupons(@Valid @RequestBody CouponQO qo);
}

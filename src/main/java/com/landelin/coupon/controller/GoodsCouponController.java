/*
 * REST endpoints for GOODS coupons: listing a user's usable ones, picking the best coupon for each
 * product, and listing coupon cards for the products of an order. Each call forwards to
 * CouponService and wraps the result in JsonResult.
 */
package com.landelin.coupon.controller;

import com.landelin.common.data.JsonResult;
import com.landelin.coupon.api.controller.IGoodsCouponController;
import com.landelin.coupon.api.info.GoodsCouponDetailInfo;
import com.landelin.coupon.api.info.GoodsDiscountCardInfo;
import com.landelin.coupon.api.info.GoodsDiscountInfo;
import com.landelin.coupon.api.qo.GoodsCouponQO;
import com.landelin.coupon.api.qo.ProductCouponsQO;
import com.landelin.coupon.service.CouponService;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
public class GoodsCouponController implements IGoodsCouponController {
    private final CouponService couponService;

    @Override
    public JsonResult<List<GoodsCouponDetailInfo>> queryGoodsCoupons(GoodsCouponQO qo) {
        return JsonResult.success(couponService.queryGoodsCoupons(qo));
    }

    @Override
    public JsonResult<List<GoodsDiscountInfo>> findGoodsDefaultCoupons(ProductCouponsQO qo) {
        return JsonResult.success(couponService.findGoodsDefaultCoupons(qo));
    }

    @Override
    public JsonResult<List<GoodsDiscountCardInfo>> findSpecificGoodsCoupons(Long member, ProductCouponsQO qo) {
        // The owner comes from member rather than from the query's user ID, and the query's role
        // is not applied.
        return JsonResult.success(couponService.findSpecificGoodsCoupons(member, qo));
    }
}

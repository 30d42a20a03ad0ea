/*
 * Declares product-coupon endpoints: listing goods coupons, picking the best coupon for each of
 * several products, and listing the coupons that apply to given products for one member. All are
 * POSTs with validated JSON bodies, and the two product calls share ProductCouponsQO.
 */
package com.landelin.coupon.api.controller;

import com.landelin.common.data.JsonResult;
import com.landelin.coupon.api.info.GoodsCouponDetailInfo;
import com.landelin.coupon.api.info.GoodsDiscountCardInfo;
import com.landelin.coupon.api.info.GoodsDiscountInfo;
import com.landelin.coupon.api.qo.GoodsCouponQO;
import com.landelin.coupon.api.qo.ProductCouponsQO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Validated
@Api(value = "", tags = "商品优惠券")
public interface IGoodsCouponController {
    @PostMapping(value = Routes.QUERY_GOODS_COUPONS)
    @ApiOperation(value = "查询商品优惠券")
    JsonResult<List<GoodsCouponDetailInfo>> queryGoodsCoupons(@RequestBody @Valid GoodsCouponQO qo);

    /**
     * Batch form: one request covers several products, and the reply lists a GoodsDiscountInfo per
     * result rather than a single coupon.
     */
    @PostMapping(value = Routes.COUPON_BATCH_DEFAULT)
    @ApiOperation("批量获取多个商品的最优优惠券")
    JsonResult<List<GoodsDiscountInfo>> findGoodsDefaultCoupons(@RequestBody @Valid ProductCouponsQO qo);

    @PostMapping(value = Routes.QUERY_SPECIFY_GOODS_COUPONS)
    @ApiOperation(value = "获取指定商品的优惠券列表")
    JsonResult<List<GoodsDiscountCardInfo>> findSpecificGoodsCoupons(
            @RequestHeader(value = "loginId") Long member,
            @RequestBody @Valid ProductCouponsQO qo);
}

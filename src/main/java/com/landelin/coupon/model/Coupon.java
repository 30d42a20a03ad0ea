/*
 * In-memory coupon record used for every coupon type; CouponService keeps these keyed by couponSn
 * and changes them in place. Status is recomputed from validateTime and expireTime while it is one
 * of the time-driven states.
 */
package com.landelin.coupon.model;

import com.landelin.coupon.api.enums.CouponStatus;
import com.landelin.coupon.api.enums.CouponType;
import com.landelin.coupon.api.form.GoodsItem;
import com.landelin.coupon.api.info.ConsultCouponOwnInfo;
import com.landelin.coupon.api.info.HisCouponOwnInfo;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;

/**
 * 优惠券
 */
@Data
public class Coupon {
    private Long userId;
    private Long roleId;
    private String couponSn;
    private String couponName;
    private CouponType couponType;
    private Integer templateId;
    private Integer strategyId;
    private String name;
    private CouponStatus status;
    private OffsetDateTime validateTime;
    private OffsetDateTime expireTime;
    /**
     * Set when the coupon is used and cleared when it is given back; a give-back requires it to be
     * set.
     */
    private OffsetDateTime useTime;
    private String info;
    private Long discountValueInCent;
    private Long discountToValueInCent;
    private Long startPriceInCent;
    /** 可使用次数，null 表示不限次数 */
    private Integer count;
    /**
     * Uses left; null when count is null, lowered by each use and raised by each give-back.
     */
    private Integer remainingCount;
    /** 成本承担方 */
    private Integer partnerId;
    /** 门诊券互斥码 */
    private Integer exclusiveCode;
    /** 发券交易号 */
    private String sourceTradeSn;
    /** 锁定或使用的交易号 */
    private String targetTradeSn;
    private ConsultCouponOwnInfo consultCouponOwnInfo;
    private HisCouponOwnInfo hisCouponOwnInfo;
    /** 可使用商品 */
    private List<GoodsItem> goodsItems;
    /** 有赞方优惠券号 */
    private String outCouponSn;
    private String shopId;
    private Long activityId;
}

/*
 * Holds every path the controller interfaces map, as static final String constants. Java requires
 * annotation values such as @PostMapping's to be constant expressions, so the paths must be
 * compile-time constants.
 */
package com.landelin.coupon.api.controller;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * The Lombok private constructor plus final keeps this a constants holder: it cannot be
 * instantiated or subclassed.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public final class Routes {
    /**
     * Each value is a public URL that clients call, so changing one moves the endpoint and breaks
     * callers.
     */
    public static final String COUPON_SEND = "/api/coupon/send";
    public static final String COUPON_INVALIDATE = "/api/coupon/invalidate";
    public static final String COUPON_EXTEND = "/api/coupon/extend";
    public static final String COUPON_CHECK = "/api/coupon/check";
    /**
     * Nested under the check path; Spring matches whole paths, so /api/coupon/check and
     * /api/coupon/check/his stay separate.
     */
    public static final String COUPON_HIS_CHECK = "/api/coupon/check/his";
    public static final String COUPON_CALCULATE = "/api/coupon/calculate";
    public static final String COUPON_LOCK = "/api/coupon/lock";
    public static final String COUPON_USE = "/api/coupon/use";
    public static final String COUPON_RECOVER = "/api/coupon/recover";

    public static final String COUPON_ASSIGN = "/api/coupon/assign";
    public static final String COUPON_UNASSIGN = "/api/coupon/unassign";

    /**
     * These use the /api/consult prefix instead of /api/coupon.
     */
    public static final String CONSULT_DEFAULT = "/api/consult/default";
    public static final String CONSULT_QUERY = "/api/consult/query";

    public static final String QUERY_AVAILABLE_HIS_COUPONS = "/api/coupon/query/available/his";

    public static final String QUERY_HIS_COUPONS = "/api/coupon/query/his";
    public static final String QUERY_CONSULT_COUPONS = "/api/coupon/query/consult";
    public static final String QUERY_COUPONS = "/api/coupon/query/base";
    public static final String QUERY_COUPON_COUNT = "/api/coupon/query/count";
    public static final String QUERY_USER_COUPONS = "/api/coupon/wxapp/coupons";
    public static final String FIND_USER_COUPONS = "/api/coupon/wxapp/find/coupons";
    public static final String DOCTOR_SET_LIST = "/api/coupon/doctor/set";

    public static final String QUERY_GOODS_COUPONS = "/api/coupon/query/goods";
    /**
     * Lies under /api/goods, outside the /api/coupon tree its neighbour uses.
     */
    public static final String QUERY_SPECIFY_GOODS_COUPONS = "/api/goods/coupons";

    public static final String COUPON_BATCH_DEFAULT = "/api/coupon/batch/default";

    /**
     * Rollback routes append /revert to the forward path, e.g. /api/coupon/recover becomes
     * /api/coupon/recover/revert. The same holds for send, invalidate and use below.
     */
    public static final String COUPON_RECOVER_REVERT = "/api/coupon/recover/revert";

    public static final String COUPON_SEND_REVERT = "/api/coupon/send/revert";

    public static final String COUPON_INVALIDATE_REVERT = "/api/coupon/invalidate/revert";

    public static final String COUPON_UNLOCK = "/api/coupon/unlock";

    public static final String COUPON_USE_REVERT = "/api/coupon/use/revert";

    /**
     * Two of these three live under /api/activity, and the status sync lives under /api/coupon.
     */
    public static final String YOUZAN_ACTIVITY_UPDATE = "/api/activity/update";
    public static final String YOUZAN_SEND_COUPON = "/api/activity/send/coupon";
    public static final String YOUZAN_COUPON_STATUS_SYNC = "/api/coupon/status/sync";
}

/*
 * Drives the Youzan coupon routes through the `ok` and `refused` helpers from `RouteTest`, using
 * the response text each returns. Each test first registers an activity through
 * `/api/activity/update` and then sends a coupon for it. The results are then checked either by
 * querying `/api/coupon/query/base` or by syncing the coupon's status.
 */
package com.landelin.coupon.controller;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class YouzanCouponControllerTest extends RouteTest {

    /**
     * Every activity belongs to shop `shop-501` and has a discount of 500.
     */
    private static Map<String, Object> activity(long activityId, String name) {
        return Map.of("activityId", activityId, "shopId", "shop-501", "name", name, "discountValue", 500,
                "couponValidateDays", 3, "activityStatus", "NORMAL", "link", "https://youzan.invalid/activity",
                "createdTime", "2026-12-01T00:00:00Z");
    }

    /**
     * The user id is fixed at 501, so queries filter on `userIdIn` [501].
     */
    private static Map<String, Object> coupon(long activityId, String shopId, String outCouponSn) {
        return Map.of("activityId", activityId, "shopId", shopId, "outCouponSn", outCouponSn, "userId", 501,
                "expireTime", "2099-01-01T00:00:00Z");
    }

    @Test
    void sendsCouponsFromTheLatestActivity() throws Exception {
        ok("/api/activity/update", activity(5011, "旧活动"));
        // The second update reuses id 5011, and the query below expects this newer name rather
        // than the first one.
        ok("/api/activity/update", activity(5011, "有赞满减"));
        ok("/api/activity/send/coupon", coupon(5011, "shop-501", "yz-5011"));
        String found = ok("/api/coupon/query/base", Map.of("userIdIn", List.of(501), "couponTypeIn", List.of("YOUZAN")));
        // The user id 501 comes back as `roleId`, and `startPriceInCent` is expected to be 0.
        assertThat(found).contains("\"roleId\":501", "\"name\":\"有赞满减\"", "\"status\":\"NO_ACTIVE\"",
                "\"discountValueInCent\":500", "\"startPriceInCent\":0");
    }

    @Test
    void refusesAnUnknownActivityOrShop() throws Exception {
        ok("/api/activity/update", activity(5012, "有赞满减"));
        // The activity id exists but the shop does not match, and the refusal names id 5012.
        assertThat(refused("/api/activity/send/coupon", coupon(5012, "other-shop", "yz-5012"))).contains("有赞活动(5012)不存在");
        // The activity id 5099 was never registered.
        refused("/api/activity/send/coupon", coupon(5099, "shop-501", "yz-5012"));
        assertThat(refused("/api/activity/update", activity(5012, ""))).contains("name");
    }

    @Test
    void syncsTheStatusOfAYouzanCoupon() throws Exception {
        ok("/api/activity/update", activity(5013, "有赞满减"));
        ok("/api/activity/send/coupon", coupon(5013, "shop-501", "yz-5013"));
        Map<String, Object> update = Map.of("activityId", 5013, "shopId", "shop-501", "outCouponSn", "yz-5013",
                "couponStatus", "USED", "operationType", "USE");
        ok("/api/coupon/status/sync", update);
        String found = ok("/api/coupon/query/base", Map.of("userIdIn", List.of(501), "statusIn", List.of("USED")));
        // The `"20` prefix only checks that a use time was recorded once the status was synced.
        assertThat(found).contains("\"useTime\":\"20");
        assertThat(refused("/api/coupon/status/sync", Map.of("activityId", 5013, "shopId", "shop-501", "outCouponSn",
                "yz-unknown", "couponStatus", "USED", "operationType", "USE"))).contains("yz-unknown");
    }
}

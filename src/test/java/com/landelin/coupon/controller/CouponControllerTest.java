/*
 * Walks the general coupon lifecycle over the shared store: send, query and count; status worked
 * out from validate and expire times; lock and unlock; use with a use count; recover; invalidate;
 * the revert of each of these; and discount check and calculate. Each test uses its own userId,
 * and the steps inside a test are ordered. For instance, a send revert only succeeds after the
 * locked coupon has been unlocked.
 */
package com.landelin.coupon.controller;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class CouponControllerTest extends RouteTest {

    @Test
    void sendsAndQueriesCoupons() throws Exception {
        String couponSn = send(101, "send-101", "");
        String another = send(101, "send-101b", "\"couponType\": \"CONSULT\"");
        assertThat(couponSn).isNotEqualTo(another);
        // The couponTypeIn filter leaves out the CONSULT coupon, while the count below includes
        // both coupons.
        String sent = ok("/api/coupon/query/base", Map.of("userIdIn", List.of(101), "couponTypeIn", List.of("GOODS")));
        assertThat(sent).contains(couponSn, "\"status\":\"AVAILABLE\"").doesNotContain(another);
        assertThat((int) read("/api/coupon/query/count", Map.of("userIdIn", List.of(101)), "$.data")).isEqualTo(2);
        // An empty tradeSn is rejected with a message that names the field.
        assertThat(refused("/api/coupon/send", Map.of("userId", 101, "tradeSn", ""))).contains("tradeSn");
    }

    @Test
    void statusFollowsValidateAndExpireTime() throws Exception {
        // A validate time far in the future gives NO_ACTIVE.
        assertThat(status(send(102, "time-102", "\"validateTime\": \"2099-01-01T00:00:00Z\""))).isEqualTo("NO_ACTIVE");
        // The test expects this expire time to be past, so the status is OUT_OF_DATE until the
        // extend call below moves it forward.
        String outOfDate = send(102, "time-102", "\"expireTime\": \"2026-02-01T00:00:00Z\"");
        assertThat(status(outOfDate)).isEqualTo("OUT_OF_DATE");
        ok("/api/coupon/extend", List.of(Map.of("couponSn", outOfDate, "expireTime", "2099-01-01T00:00:00Z")));
        assertThat(status(outOfDate)).isEqualTo("AVAILABLE");
        // A consult coupon with a specified doctor but no doctorIds starts as NEED_ASSIGN_DOCTOR.
        String doctorless = send(102, "time-102", "\"couponType\": \"CONSULT\", \"consultCouponOwnInfo\": "
                + "{\"incomeLimitInCent\": 0, \"isSpecifiedDoctor\": true}");
        assertThat(status(doctorless)).isEqualTo("NEED_ASSIGN_DOCTOR");
    }

    @Test
    void revertsSendUnlessOneIsLocked() throws Exception {
        String first = send(103, "send-103", "");
        // A second coupon under the same tradeSn, so the revert below has to remove both, and the
        // count then drops to zero.
        send(103, "send-103", "");
        ok("/api/coupon/lock", trade("order-103", first));
        // The revert is refused while any coupon of the trade is locked, and the message names the
        // locked coupon.
        assertThat(refused("/api/coupon/send/revert", Map.of("tradeSn", "send-103"))).contains(first, "锁定");
        ok("/api/coupon/unlock", trade("order-103", first));
        ok("/api/coupon/send/revert", Map.of("tradeSn", "send-103"));
        assertThat((int) read("/api/coupon/query/count", Map.of("userIdIn", List.of(103)), "$.data")).isZero();
        // Once the trade's coupons are gone, a repeat revert is refused as having nothing sent.
        assertThat(refused("/api/coupon/send/revert", Map.of("tradeSn", "send-103"))).contains("没有发放优惠券");
    }

    @Test
    void invalidatesAndRevertsInvalidation() throws Exception {
        String couponSn = send(104, "send-104", "");
        ok("/api/coupon/invalidate", List.of(Map.of("couponSn", couponSn)));
        // Invalidation shows as EXPIRED, and an extend on such a coupon is refused.
        assertThat(status(couponSn)).isEqualTo("EXPIRED");
        assertThat(refused("/api/coupon/extend", List.of(Map.of("couponSn", couponSn, "expireTime", "2099-02-01T00:00:00Z"))))
                .contains("已失效");
        ok("/api/coupon/invalidate/revert", List.of(Map.of("couponSn", couponSn)));
        assertThat(status(couponSn)).isEqualTo("AVAILABLE");
        assertThat(refused("/api/coupon/invalidate", List.of(Map.of("couponSn", "")))).contains("couponSn");
    }

    @Test
    void locksAllOrNone() throws Exception {
        String available = send(105, "send-105", "");
        String invalidated = send(105, "send-105", "");
        ok("/api/coupon/invalidate", List.of(Map.of("couponSn", invalidated)));
        // The lock fails because one coupon is invalidated, and the available coupon stays
        // AVAILABLE, so no partial lock is kept.
        refused("/api/coupon/lock", trade("order-105", available, invalidated));
        assertThat(status(available)).isEqualTo("AVAILABLE");
        assertThat(refused("/api/coupon/lock", trade("order-105", "no-such-coupon"))).contains("不存在");
    }

    @Test
    void usesOnlyWithTheLockingTrade() throws Exception {
        String couponSn = send(106, "send-106", "");
        ok("/api/coupon/lock", trade("order-106", couponSn));
        // Only the trade that holds the lock may unlock or use the coupon. A recover revert is
        // refused because nothing was recovered.
        refused("/api/coupon/unlock", trade("other-106", couponSn));
        refused("/api/coupon/recover/revert", trade("order-106", couponSn));
        refused("/api/coupon/use", trade("other-106", couponSn));
        ok("/api/coupon/use", trade("order-106", couponSn));
        assertThat(status(couponSn)).isEqualTo("USED");
    }

    @Test
    void countsUsesAndRevertsThem() throws Exception {
        // With count 2, one use leaves the coupon AVAILABLE. The use revert undoes it, a second
        // revert under the same trade is refused, and two uses by different trades then leave it
        // USED.
        String couponSn = send(107, "send-107", "\"count\": 2");
        ok("/api/coupon/use", trade("order-107", couponSn));
        assertThat(status(couponSn)).isEqualTo("AVAILABLE");
        ok("/api/coupon/use/revert", trade("order-107", couponSn));
        refused("/api/coupon/use/revert", trade("order-107", couponSn));
        ok("/api/coupon/use", trade("order-107", couponSn));
        ok("/api/coupon/use", trade("order-107b", couponSn));
        assertThat(status(couponSn)).isEqualTo("USED");
    }

    @Test
    void recoversAndRevertsRecovery() throws Exception {
        String couponSn = send(108, "send-108", "");
        ok("/api/coupon/use", trade("order-108", couponSn));
        // Recovery is accepted only from the trade that used the coupon. Reverting the recovery
        // returns the coupon to USED.
        refused("/api/coupon/recover", trade("other-108", couponSn));
        ok("/api/coupon/recover", trade("order-108", couponSn));
        assertThat(status(couponSn)).isEqualTo("AVAILABLE");
        ok("/api/coupon/recover/revert", trade("order-108", couponSn));
        assertThat(status(couponSn)).isEqualTo("USED");
    }

    @Test
    void checksAndCalculatesDiscounts() throws Exception {
        String valueOff = send(109, "send-109", "");
        // The items are sku 5 at 6000 and sku 6 at 5000, 11000 in total. valueOff meets its start
        // price of 10000 and gives 2000 with partner 1. downTo applies only to sku 5: 6000 minus
        // 5000 gives 1000 with partner 8.
        String downTo = send(109, "send-109", "\"discountValueInCent\": null, \"discountToValueInCent\": 5000, "
                + "\"startPriceInCent\": 0, \"partnerId\": 8, \"goodsItems\": [{\"skuId\": 5}]");
        List<Map<String, Object>> items = List.of(item(5, 6000), item(6, 5000));
        String checked = ok("/api/coupon/check", Map.of("userId", 109, "couponSns", List.of(valueOff, downTo), "items", items));
        assertThat(checked).contains("\"discountValue\":2000,\"partnerId\":1", "\"discountValue\":1000,\"partnerId\":8");
        // User 110 does not own valueOff, so the whole check is refused, naming the coupon.
        assertThat(refused("/api/coupon/check", Map.of("userId", 110, "couponSns", List.of(valueOff), "items", items)))
                .contains(valueOff, "不属于该用户");

        // With only sku 6 at 9000, valueOff falls short of its 10000 start and gives 0 with a
        // reason, and downTo finds no sku it applies to.
        String calculated = ok("/api/coupon/calculate", Map.of("userId", 109, "couponSns", List.of(valueOff, downTo),
                "items", List.of(item(6, 9000))));
        assertThat(calculated).contains("\"discountValue\":0", "未达到起始金额", "没有适用的商品");
        String cheap = send(109, "send-109", "\"discountValueInCent\": 9000, \"startPriceInCent\": 0");
        // 2000 plus 9000 would be 11000, but the test expects the total to be capped at the order
        // price of 10000.
        assertThat((int) read("/api/coupon/calculate", Map.of("userId", 109, "couponSns", List.of(valueOff, cheap),
                "items", List.of(item(6, 10000))), "$.data.discountValue")).isEqualTo(10000);
    }
}

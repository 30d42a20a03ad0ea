/*
 * Exercises the clinic (HIS) coupon routes: checking coupons against a clinic and its order items,
 * where exclusive codes make coupons conflict; querying available coupons by clinic or role; and
 * querying coupon details. sendHis fixes the type and a zero start price. Its fields argument is
 * appended directly, so it has to start with a comma when non-empty.
 */
package com.landelin.coupon.controller;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class HisCouponControllerTest extends RouteTest {

    private String sendHis(long userId, String fields) throws Exception {
        return send(userId, "his-" + userId, "\"couponType\": \"HIS\", \"startPriceInCent\": 0" + fields);
    }

    @Test
    void checksClinicSkuAndExclusiveCode() throws Exception {
        String first = sendHis(401, ", \"exclusiveCode\": 1, \"hisCouponOwnInfo\": {\"clinicIds\": [3], \"skuInfos\": [{\"skuId\": 5}]}");
        String sameCode = sendHis(401, ", \"exclusiveCode\": 1");
        String otherClinic = sendHis(401, ", \"hisCouponOwnInfo\": {\"clinicIds\": [4]}");
        String otherSku = sendHis(401, ", \"hisCouponOwnInfo\": {\"skuInfos\": [{\"skuId\": 7}]}");
        String goods = send(401, "goods-401", "\"startPriceInCent\": 0");
        // The checked order is at clinic 3 with sku 5 at 1500 and sku 6 at 5000. first fits and
        // gives 1500, the price of its only sku. sameCode is rejected as exclusive with first.
        // otherClinic, otherSku and the goods coupon each come back with their own reason.
        String checked = ok("/api/coupon/check/his", Map.of("userId", 401, "clinicId", 3, "items", List.of(item(5, 1500), item(6, 5000)),
                "couponSns", List.of(first, sameCode, otherClinic, otherSku, goods)));
        assertThat(checked).contains("\"couponSns\":[\"" + first + "\"],\"discountValue\":1500",
                "与优惠券(" + first + ")互斥", otherClinic + "\",\"reason\":\"该门诊不可使用",
                otherSku + "\",\"reason\":\"订单中没有适用的商品", goods + "\",\"reason\":\"不是门诊优惠券");
        // Without clinicId the check is refused, naming the field.
        assertThat(refused("/api/coupon/check/his", Map.of("userId", 401, "items", List.of(item(5, 1500)),
                "couponSns", List.of(first)))).contains("clinicId");
    }

    @Test
    void queriesAvailableCouponsAtTheClinic() throws Exception {
        String anywhere = sendHis(402, "");
        String atClinic = sendHis(402, ", \"hisCouponOwnInfo\": {\"clinicIds\": [3]}");
        String invalidated = sendHis(402, "");
        ok("/api/coupon/invalidate", List.of(Map.of("couponSn", invalidated)));
        // Clinic 4 excludes the coupon limited to clinic 3, and the invalidated coupon is never
        // listed.
        String found = ok("/api/coupon/query/available/his", Map.of("userId", 402, "clinicId", 4));
        assertThat(found).contains(anywhere).doesNotContain(atClinic, invalidated);
        // With no clinicId, the coupons limited to a clinic are listed too.
        assertThat(ok("/api/coupon/query/available/his", Map.of("userId", 402))).contains(anywhere, atClinic);
        // A roleId filter leaves out the coupon sent with no restrictions.
        assertThat(ok("/api/coupon/query/available/his", Map.of("userId", 402, "roleId", 9))).doesNotContain(anywhere);
    }

    @Test
    void queriesHisCouponsAsDetails() throws Exception {
        String couponSn = sendHis(403, ", \"exclusiveCode\": 2, \"hisCouponOwnInfo\": {\"clinicIds\": [3]}");
        send(403, "goods-403", "");
        String found = ok("/api/coupon/query/his", Map.of("userIdIn", List.of(403)));
        // In the details, clinicIds appear as sourceInfos and discountValueInCent appears as
        // discountValue. The goods coupon sent above is excluded, so the length is 1.
        assertThat(found).contains(couponSn, "\"couponName\":\"满100减20\"", "\"sourceInfos\":[{\"sourceId\":3",
                "\"exclusiveCode\":2", "\"discountValue\":2000");
        assertThat((int) read("/api/coupon/query/his", Map.of("userIdIn", List.of(403)), "$.data.length()")).isEqualTo(1);
    }
}

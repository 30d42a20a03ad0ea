/*
 * Drives the consult-coupon routes through the helpers inherited from RouteTest: it sends consult
 * coupons that carry their own-info block, queries them, assigns and unassigns doctors, and asks
 * for a default coupon for a consult order. Later steps in a test depend on earlier ones. For
 * example, unassign is only checked after a successful assign, and each default-coupon query
 * relies on all four coupons sent at the start of that test.
 */
package com.landelin.coupon.controller;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class ConsultCouponControllerTest extends RouteTest {

    /**
     * Builds a fields fragment that RouteTest.send merges over its goods defaults. The comma is
     * added only when fields is non-empty, so the JSON stays valid. The start price of 1000 and
     * income limit of 500 are fixed here, and every coupon for one user shares the tradeSn
     * "consult-" plus the userId.
     */
    private String sendConsult(long userId, String fields, String ownInfo) throws Exception {
        return send(userId, "consult-" + userId, "\"couponType\": \"CONSULT\", \"startPriceInCent\": 1000, " + fields
                + (fields.isEmpty() ? "" : ", ") + "\"consultCouponOwnInfo\": {\"incomeLimitInCent\": 500, " + ownInfo + "}");
    }

    @Test
    void queriesConsultCouponsWithOwnInfo() throws Exception {
        String couponSn = sendConsult(201, "", "\"isSpecifiedDoctor\": false, \"limitedServices\": [\"RICH\"]");
        // A goods coupon for the same user shows that the consult query filters by type, which is
        // why the length check below expects 1.
        send(201, "goods-201", "");
        String found = ok("/api/coupon/query/consult", Map.of("userIdIn", List.of(201)));
        assertThat(found).contains(couponSn, "\"incomeLimitInCent\":500", "\"limitedServices\":[\"RICH\"]");
        assertThat((int) read("/api/coupon/query/consult", Map.of("userIdIn", List.of(201)), "$.data.length()")).isEqualTo(1);
    }

    @Test
    void assignsAndUnassignsDoctor() throws Exception {
        String couponSn = sendConsult(202, "", "\"isSpecifiedDoctor\": true");
        ok("/api/coupon/assign", List.of(Map.of("couponSn", couponSn, "doctorId", 9)));
        assertThat(status(couponSn)).isEqualTo("AVAILABLE");
        // Assigning the same coupon a second time is refused once a doctor has been set on it.
        refused("/api/coupon/assign", List.of(Map.of("couponSn", couponSn, "doctorId", 9)));
        ok("/api/coupon/unassign", Map.of("couponSns", List.of(couponSn)));
        assertThat(status(couponSn)).isEqualTo("NEED_ASSIGN_DOCTOR");
        // An assign entry with no couponSn is rejected with a message that names the missing
        // field.
        assertThat(refused("/api/coupon/assign", List.of(Map.of("doctorId", 9)))).contains("couponSn");
    }

    @Test
    void defaultCouponIsTheLargestDiscountThatFitsServiceDoctorAndPrice() throws Exception {
        // For price 5000 and service RICH with no doctor, the candidates are rich (1000 off) and
        // later (1000 off, no service limit). The doctor coupon needs doctor 9, and the 4000-off
        // coupon needs a start price of 6000, so both are left out. The test expects rich, whose
        // expire time is earlier than later's.
        String rich = sendConsult(203, "\"discountValueInCent\": 1000", "\"isSpecifiedDoctor\": false, \"limitedServices\": [\"RICH\"]");
        String doctor = sendConsult(203, "\"discountValueInCent\": 3000", "\"isSpecifiedDoctor\": true, \"doctorIds\": [9]");
        String later = sendConsult(203, "\"discountValueInCent\": 1000, \"expireTime\": \"2099-06-01T00:00:00Z\"",
                "\"isSpecifiedDoctor\": false");
        sendConsult(203, "\"discountValueInCent\": 4000, \"startPriceInCent\": 6000", "\"isSpecifiedDoctor\": false");
        Map<String, Object> order = Map.of("patientId", 203, "price", 5000, "serviceType", "RICH");
        assertThat((String) read("/api/consult/default", order, "$.data.couponSn")).isEqualTo(rich);
        // Adding doctorId 9 lets the 3000-off doctor coupon in, and it is the largest discount
        // that fits.
        assertThat((String) read("/api/consult/default", Map.of("patientId", 203, "price", 5000, "serviceType", "RICH",
                "doctorId", 9), "$.data.couponSn")).isEqualTo(doctor);
        // Service PHONE rules out rich, because it is limited to RICH, which leaves later.
        assertThat((String) read("/api/consult/default", Map.of("patientId", 203, "price", 5000, "serviceType", "PHONE"),
                "$.data.couponSn")).isEqualTo(later);
        // User 204 holds no coupons, so data is null rather than an error.
        assertThat((Object) read("/api/consult/default", Map.of("patientId", 204, "price", 5000, "serviceType", "RICH"),
                "$.data")).isNull();
    }
}

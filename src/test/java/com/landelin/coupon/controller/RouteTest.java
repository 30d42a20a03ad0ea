/*
 * Base for the controller tests. It boots the full Spring context with MockMvc, posts JSON to
 * routes and unpacks the replies. ok requires HTTP 200 and code 0. refused requires 400 and
 * returns the message. read applies a JsonPath to ok's body. send and status build on read, so
 * every helper call is one real request.
 */
package com.landelin.coupon.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 通过真实路由发 JSON；所有测试共用一个内存存储，各自使用自己的 userId 与 tradeSn
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class RouteTest {
    @Autowired
    MockMvc mvc;

    @Autowired
    private ObjectMapper json;

    /** 成功应答的 JSON */
    String ok(String route, Object body) throws Exception {
        // The body is decoded explicitly as UTF-8, so the Chinese text in replies compares
        // correctly in assertions.
        return mvc.perform(post(route).contentType(MediaType.APPLICATION_JSON).content(body(body)))
                .andExpect(MockMvcResultMatchers.status().isOk()).andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /** 400 应答的拒绝原因 */
    String refused(String route, Object body) throws Exception {
        // Only the HTTP status is checked here, not the code field.
        return JsonPath.read(mvc.perform(post(route).contentType(MediaType.APPLICATION_JSON).content(body(body)))
                .andExpect(MockMvcResultMatchers.status().isBadRequest()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.message");
    }

    <T> T read(String route, Object body, String path) throws Exception {
        // T is not checked. Numbers come back from JsonPath as Integer for small values, which is
        // why callers cast with (int).
        return JsonPath.read(ok(route, body), path);
    }

    /** 发一张满 100 减 20、可用一次的商品券，fields 覆盖默认字段，返回券号 */
    String send(long userId, String tradeSn, String fields) throws Exception {
        // Map.of takes at most ten pairs, so the last two defaults are put afterwards. The copy
        // into a HashMap makes the map mutable for the overrides.
        Map<String, Object> form = new HashMap<>(Map.of("userId", userId, "tradeSn", tradeSn, "couponType", "GOODS",
                "templateId", 1, "strategyId", 1, "name", "满100减20", "validateTime", "2026-01-01T00:00:00Z",
                "expireTime", "2099-01-01T00:00:00Z", "startPriceInCent", 10000, "partnerId", 1));
        form.put("discountValueInCent", 2000);
        form.put("count", 1);
        // fields is wrapped in braces and parsed as a JSON object, so empty fields changes
        // nothing. An explicit null, as in "discountValueInCent": null, replaces the default with
        // null.
        form.putAll(json.readValue("{" + fields + "}", Map.class));
        return read("/api/coupon/send", form, "$.data.couponSn");
    }

    static Map<String, Object> trade(String tradeSn, String... couponSns) {
        // The varargs array is serialized as a JSON array of coupon numbers.
        return Map.of("tradeSn", tradeSn, "couponSns", couponSns);
    }

    static Map<String, Object> item(int skuId, long realPrice) {
        return Map.of("skuId", skuId, "realPrice", realPrice, "count", 1);
    }

    String status(String couponSn) throws Exception {
        // Queries by a single coupon number and reads the status of the first result.
        return read("/api/coupon/query/base", Map.of("couponSnIn", new String[] {couponSn}), "$.data[0].status");
    }

    private String body(Object body) throws Exception {
        // Strings are sent as raw JSON, and any other object is serialized by the injected
        // ObjectMapper.
        return body instanceof String ? (String) body : json.writeValueAsString(body);
    }
}

/*
 * Checks the goods-coupon routes: the coupons that match the given goods, the best coupon for each
 * sku in a batch, and the coupon cards of the logged-in user. A coupon matches only when the goods
 * carry every id the coupon sets and reach its start price. The last test calls mvc directly
 * because it needs the loginId header, which RouteTest's helpers do not add.
 */
package com.landelin.coupon.controller;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class GoodsCouponControllerTest extends RouteTest {
    @Test
    void queriesGoodsCouponsMatchingEveryIdTheCouponSets() throws Exception {
        String product = send(301, "goods-301", "\"goodsItems\": [{\"skuId\": 5, \"productId\": 50}]");
        String category = send(301, "goods-301", "\"startPriceInCent\": 0, \"goodsItems\": [{\"majorCategoryId\": 1}]");
        // At price 2000 the product coupon misses the default start of 10000, and the category
        // coupon needs majorCategoryId 1, which the item lacks, so neither is returned.
        String found = ok("/api/coupon/query/goods", Map.of("userId", 301,
                "goodsItems", List.of(Map.of("skuId", 5, "productId", 50, "price", 2000))));
        assertThat(found).doesNotContain(product, category);
        // With price 10000 and majorCategoryId 1 both coupons match. The product coupon's skuId
        // and productId are both present on the item.
        found = ok("/api/coupon/query/goods", Map.of("userId", 301,
                "goodsItems", List.of(Map.of("skuId", 5, "productId", 50, "majorCategoryId", 1, "price", 10000))));
        assertThat(found).contains(product, category, "\"productId\":50");
    }

    @Test
    void findsTheBestCouponForEachProduct() throws Exception {
        send(302, "goods-302", "\"goodsItems\": [{\"skuId\": 5}]");
        String best = send(302, "goods-302", "\"discountValueInCent\": 3000, \"goodsItems\": [{\"skuId\": 5}]");
        // Sku 5 has coupons worth 2000 and 3000, so the best one turns 12000 into 9000. Sku 6 has
        // no coupon, so it comes back with null fields and the original price.
        String found = ok("/api/coupon/batch/default", Map.of("userId", 302, "items", List.of(item(5, 12000), item(6, 12000))));
        assertThat(found).contains("{\"skuId\":5,\"couponSn\":\"" + best + "\",\"name\":\"满100减20\",\"originalPrice\":12000,"
                + "\"afterDiscountPrice\":9000,\"discount\":3000}", "{\"skuId\":6,\"couponSn\":null,\"name\":null,"
                + "\"originalPrice\":12000,\"afterDiscountPrice\":12000,\"discount\":0}");
        // An empty items list is rejected with a message that names the field.
        assertThat(refused("/api/coupon/batch/default", Map.of("userId", 302, "items", List.of()))).contains("items");
    }

    @Test
    void listsCardsOfTheLoginUserForTheGivenGoods() throws Exception {
        // Not yet valid, so it is listed first with available false. validPeriod joins the
        // validate and expire days as year/month/day.
        String coming = send(303, "goods-303", "\"validateTime\": \"2099-01-01T00:00:00Z\", \"expireTime\": \"2099-02-01T00:00:00Z\"");
        String available = send(303, "goods-303", "\"goodsItems\": [{\"skuId\": 5}]");
        // This coupon is limited to sku 7, which the request lacks, so only two cards are
        // expected.
        send(303, "goods-303", "\"goodsItems\": [{\"skuId\": 7}]");
        mvc.perform(post("/api/goods/coupons").header("loginId", 303).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"items\": [{\"skuId\": 5, \"realPrice\": 12000, \"count\": 1}]}"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].couponSn").value(coming))
                .andExpect(jsonPath("$.data[0].validPeriod").value("2099/01/01-2099/02/01"))
                .andExpect(jsonPath("$.data[0].available").value(false))
                .andExpect(jsonPath("$.data[1].couponSn").value(available))
                .andExpect(jsonPath("$.data[1].available").value(true));
    }
}

/*
 * Names one SKU; when validated, only skuId is required, and skuName may be null.
 */
package com.landelin.coupon.api.info;

import io.swagger.annotations.ApiModel;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel("sku信息")
public class SkuInfo {
	@NotNull
	private Integer skuId;
	private String skuName;
}

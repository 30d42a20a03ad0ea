/*
 * Request to undo an issuance: every coupon whose source trade number equals this one is removed.
 */
package com.landelin.coupon.api.form;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
@ApiModel(value = "发券回滚", description = "")
public class RevertCouponSendForm {

    @NotBlank
    @ApiModelProperty(value = "发券交易号", required = true)
    private String tradeSn;
}

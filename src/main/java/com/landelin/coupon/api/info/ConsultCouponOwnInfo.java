/*
 * Holds a consultation coupon's own settings as a Lombok data bean with generated accessors,
 * equals and toString; only the income cap and doctor flag are checked as non-null.
 */
package com.landelin.coupon.api.info;

import com.landelin.coupon.api.enums.ServiceType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@ApiModel("咨询券自有信息")
@Data
public class ConsultCouponOwnInfo {
    /**
     * Cap, in cents, on how much of the deducted amount counts as doctor income.
     */
    @ApiModelProperty(value = "抵扣金额计入医生收入上限，单位分")
    @NotNull
    private Long incomeLimitInCent;

    /**
     * Null or empty places no limit on services.
     */
    @ApiModelProperty(value = "限定服务集合，为空即不限定")
    private List<ServiceType> limitedServices;

    @ApiModelProperty(value = "是否指定医生")
    @NotNull
    private Boolean isSpecifiedDoctor;

    @ApiModelProperty(value = "医生 Id")
    private Long doctorId;

    @ApiModelProperty(value = "医生集合 Id")
    private List<Long> doctorIds;
}

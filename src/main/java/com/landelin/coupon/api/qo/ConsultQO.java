/*
 * Consult coupon query: patient, optional role and doctor, price and service type.
 */
package com.landelin.coupon.api.qo;

import com.landelin.coupon.api.enums.ServiceType;

import io.swagger.annotations.ApiModelProperty;

import java.util.Optional;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
public class ConsultQO {

    @NonNull
    @ApiModelProperty(value = "患者ID", required = true)
    protected Long patientId;

    @ApiModelProperty(value = "角色 ID")
    private Optional<Long> roleId = Optional.empty();

    @ApiModelProperty(value = "医生ID", notes = "如果不为空，则可筛选出包含指定医生ID和全医生可用的优惠券；如果为空，则仅筛选出全医生可用的优惠券")
    protected Optional<Long> doctorId = Optional.empty();

    /**
     * Unlike patientId, only bean validation enforces this; the setter accepts null.
     */
    @NotNull
    @ApiModelProperty(value = "价格")
    protected Long price;

    @NonNull
    @ApiModelProperty(value = "咨询服务类型", required = true)
    protected ServiceType serviceType;
}

/*
 * Holds a source's ID and name, built by builder, constructors or setters.
 */
package com.landelin.coupon.api.info;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "门诊", description = "")
public class SourceInfo {

    /**
     * Only bean validation rejects a null ID or blank name; builder and constructors accept them.
     */
    @NotNull
    @ApiModelProperty(value = "门诊ID", required = true)
    private Long sourceId;

    @NotBlank
    @ApiModelProperty(value = "门诊名称", required = true)
    private String sourceName;
}

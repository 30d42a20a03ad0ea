/*
 * Request to issue one coupon to a user, with all amounts in cents. A coupon either takes a fixed
 * amount off (discountValueInCent) or brings the applicable amount down to a target
 * (discountToValueInCent), and the service checks the fixed amount first. The type-specific info
 * blocks carry doctor or clinic limits, and goodsItems narrows GOODS coupons to matching products.
 */
package com.landelin.coupon.api.form;

import com.landelin.coupon.api.enums.CouponType;
import com.landelin.coupon.api.info.ConsultCouponOwnInfo;
import com.landelin.coupon.api.info.HisCouponOwnInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "发放优惠券", description = "")
public class SendCouponForm {

    @NotNull
    @ApiModelProperty(value = "用户 ID", required = true)
    private Long userId;

    /**
     * When empty, the service stores the user ID as the role ID.
     */
    @ApiModelProperty(value = "角色 ID，默认与用户 ID 相同")
    private Optional<Long> roleId = Optional.empty();

    @NotBlank
    @ApiModelProperty(value = "发券交易号", required = true)
    private String tradeSn;

    @NotNull
    @ApiModelProperty(value = "优惠券类型", required = true)
    private CouponType couponType;

    @NotNull
    @ApiModelProperty(value = "发放模板ID", required = true)
    private Integer templateId;

    @NotNull
    @ApiModelProperty(value = "发放策略Id", required = true)
    private Integer strategyId;

    @NotBlank
    @ApiModelProperty(value = "优惠券名称", required = true)
    private String name;

    /**
     * Together with expireTime, decides whether the stored coupon starts as NO_ACTIVE, AVAILABLE
     * or OUT_OF_DATE.
     */
    @NotNull
    @ApiModelProperty(value = "生效时间", required = true)
    private OffsetDateTime validateTime;

    @NotNull
    @ApiModelProperty(value = "过期时间", required = true)
    private OffsetDateTime expireTime;

    @ApiModelProperty(value = "优惠券说明")
    private String info;

    @ApiModelProperty(value = "抵扣金额 单位=分")
    private Long discountValueInCent;

    @ApiModelProperty(value = "抵扣至金额 单位=分")
    private Long discountToValueInCent;

    @NotNull
    @ApiModelProperty(value = "起始金额 单位=分", required = true)
    private Long startPriceInCent;

    /**
     * Also seeds the remaining count; each use lowers it, and the coupon becomes USED when it
     * reaches zero.
     */
    @ApiModelProperty(value = "可使用次数, null表示不限次数")
    private Integer count;

    @NotNull
    @ApiModelProperty(value = "成本承担方", required = true)
    private Integer partnerId;

    @ApiModelProperty(value = "门诊券互斥码")
    private Integer exclusiveCode;

    @Valid
    @ApiModelProperty(value = "当券为医生咨询券时，该字段不为空")
    private ConsultCouponOwnInfo consultCouponOwnInfo;

    @ApiModelProperty(value = "当券为门诊抵扣券时，该字段不为空")
    private HisCouponOwnInfo hisCouponOwnInfo;

    @ApiModelProperty(value = "可使用商品")
    private List<GoodsItem> goodsItems;
}

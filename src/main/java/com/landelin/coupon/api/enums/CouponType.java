/*
 * Coupon kinds, each keyed by an int code with a display name.
 */
package com.landelin.coupon.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum CouponType {

    CONSULT(0,"咨询抵扣券"),
    GOODS(1,"商品券"),
    HIS(2,"门诊抵扣券"),
    YOUZAN(3,"有赞券");

    private int value;
    private String name;

    /**
     * Returns the constant whose code equals id, so 2 gives HIS. Any other code, such as 4, throws
     * RuntimeException.
     */
    public static CouponType valueOf(int id) {
        for (CouponType type: values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        throw new RuntimeException(String.format("CouponType(%s)不存在", id));
    }
}

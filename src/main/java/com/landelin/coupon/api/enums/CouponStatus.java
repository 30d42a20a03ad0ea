/*
 * Coupon states, each pairing an int code with a display name, with getters and an all-args
 * constructor generated by Lombok.
 */
package com.landelin.coupon.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 优惠券状态
 */
@Getter
@AllArgsConstructor
public enum CouponStatus {
    NO_ACTIVE(-1, "未生效"),
    AVAILABLE(0, "可使用"),
    USED(1, "已使用"),
    OUT_OF_DATE(2, "已过期"),
    EXPIRED(3, "已失效"),
    LOCKED(4, "锁定"),
    NEED_ASSIGN_DOCTOR(5, "待分配医生");

    private int value;
    private String name;

    /**
     * This overloads the built-in valueOf(String) and scans every constant for a matching code, so
     * 4 gives LOCKED and -1 gives NO_ACTIVE. An unmatched code throws RuntimeException rather than
     * returning null.
     */
    public static CouponStatus valueOf(int id) {
        for (CouponStatus status: values()) {
            if (status.getValue() == id) {
                return status;
            }
        }
        throw new RuntimeException(String.format("CouponStatus(%s)不存在", id));
    }
}

/*
 * Operations recorded against coupons, each with an int code and display name. Unlike the status
 * and type enums, it offers no lookup by code.
 */
package com.landelin.coupon.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 操作类型
 */
@Getter
@AllArgsConstructor
public enum OperationType {
    SEND(0,"发券"),
    VALIDATE(1, "生效"),
    LOCK(2, "锁定"),
    USE(3, "用券"),
    EXPIRE(4, "过期"),
    RECOVER(5, "退回券"),
    INVALIDATE(6, "失效"),
    POSTPONE(7, "延期"),
    ASSIGN_DOCTOR(8, "分配"),
    REVERT_USE(9, "核销回滚"),
    REVERT_RECOVER(10, "退回券回滚"),
    REVERT_INVALIDATE(11, "失效券回滚"),
    UNLOCK(12, "解锁"),
    /**
     * EXTEND and POSTPONE carry the same display name, so only the code tells them apart.
     */
    EXTEND(13, "延期"),
    DESTROY(14, "销毁"),
    /**
     * Code 15 is skipped, so the values run 0 to 14, then 16 and 17.
     */
    UNASSIGN_DOCTOR(16, "取消分配"),
    THIRD_PARTY_UPDATES(17, "第三方更新");

    private int value;
    private String name;
}

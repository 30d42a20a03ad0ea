/*
 * Strategy states with int codes 0 to 5 and display names, with no lookup method.
 */
package com.landelin.coupon.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum StrategyStatus {

    UNPUBLISHED(0,"未发布"),
    NORMAL(1,"正常"),
    SHUT_DOWN(2,"停止"),
    INVALID(3,"失效"),
    EXPIRED(4,"过期"),
    FULL(5,"券已发完")
    ;

    private int value;
    private String name;

}

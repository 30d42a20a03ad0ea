/*
 * Consultation service kinds, each keyed by an int code with a display name, with no lookup
 * method.
 */
package com.landelin.coupon.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum ServiceType {
    RICH(1,"图文咨询"),
    MONTH(2,"包月咨询"),
    PHONE(3,"电话咨询"),
    FIRST(4,"首次咨询"),
    SPECIAL(5,"个性化"),
    /**
     * Codes 6 and 8 are skipped, so the numbering has gaps.
     */
    VIDEO(7,"视频咨询"),
    STRANGER_VIDEO(9,"陌患视频咨询");

    private int value;

    private String name;
}

/*
 * Stand-in for the maker's API contract annotation (com.qiexr.api.common), which cannot be had here:
 * only the members that the coupon service's interfaces set.
 */
package com.qiexr.api.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiContract {
    String host();

    String value();
}

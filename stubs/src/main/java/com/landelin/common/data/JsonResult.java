/*
 * Stand-in for the maker's common library (com.landelin.common), which cannot be had here:
 * only the members that the coupon service calls.
 */
package com.landelin.common.data;

import lombok.Data;

@Data
public class JsonResult<T> {

    /** 0 = 成功 */
    private int code;

    private String message;

    private T data;

    public static <T> JsonResult<T> success() {
        return success(null);
    }

    public static <T> JsonResult<T> success(T data) {
        JsonResult<T> result = new JsonResult<>();
        result.setData(data);
        return result;
    }

    public static <T> JsonResult<T> failure(String message) {
        JsonResult<T> result = new JsonResult<>();
        result.setCode(1);
        result.setMessage(message);
        return result;
    }
}

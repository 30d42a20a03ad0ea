/*
 * Turns validation failures and service refusals into HTTP 400 responses carrying a JsonResult
 * failure message.
 */
package com.landelin.coupon.controller;

import com.landelin.common.data.JsonResult;

import java.util.stream.Collectors;

import javax.validation.ConstraintViolationException;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 参数校验失败与业务拒绝统一返回 400
 */
@RestControllerAdvice
public class ExceptionAdvice {

    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public JsonResult<Void> invalidBody(MethodArgumentNotValidException e) {
        // Joins each field error as the field name and its message, separated by "; ", so every
        // failure of one body shows in a single message.
        return JsonResult.failure("参数校验失败: " + e.getBindingResult().getFieldErrors().stream()
                .map(error -> error.getField() + " " + error.getDefaultMessage())
                .collect(Collectors.joining("; ")));
    }

    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler(ConstraintViolationException.class)
    public JsonResult<Void> invalidList(ConstraintViolationException e) {
        // Raised for constraints checked outside a bound body; the exception's own message lists
        // the violations.
        return JsonResult.failure("参数校验失败: " + e.getMessage());
    }

    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler({IllegalArgumentException.class, IllegalStateException.class})
    public JsonResult<Void> refused(RuntimeException e) {
        return JsonResult.failure(e.getMessage());
    }
}

/*
 * Stand-in for MobTech SecVerify's VerifyException (com.mob.secverify.common.exception): an
 * error code and message; getMessage and getCause come from Throwable.
 */
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

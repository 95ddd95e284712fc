package com.calretix.social.entity;

/**
 * 接口返回的统一外层
 */
public class HttpEntity<T> {
    /**
     * Field names are the server's JSON keys. ApiCallback routes by success, not by the HTTP code.
     */
    int code;
    String message;
    T data;
    boolean success;

    /**
     * Client only: the reason a request failed locally (parse, HTTP status or network error).
     */
    String errorMsg;

    /**
     * code has no part in routing. Read isSuccess() for the outcome.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * message and success are writable so a local failure can reuse this shape, with errorMsg set
     * as well.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * errorMsg has no getter in this class.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

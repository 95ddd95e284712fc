/*
 * Replacement for Kalle's exception.ConnectTimeoutError: connecting timed out.
 */
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class ConnectTimeoutError extends IOException {

    public ConnectTimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}

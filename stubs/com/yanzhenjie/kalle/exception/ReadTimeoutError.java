/*
 * Replacement for Kalle's exception.ReadTimeoutError: reading the answer timed out.
 */
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class ReadTimeoutError extends IOException {

    public ReadTimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}

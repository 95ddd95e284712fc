/*
 * Replacement for Kalle's exception.WriteException: writing the request body failed.
 */
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class WriteException extends IOException {

    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Replacement for Kalle's exception.HostError: the host is unknown.
 */
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class HostError extends IOException {

    public HostError(String message, Throwable cause) {
        super(message, cause);
    }
}

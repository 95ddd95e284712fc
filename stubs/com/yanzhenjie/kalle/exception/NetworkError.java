/*
 * Replacement for Kalle's exception.NetworkError: no network is available.
 */
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class NetworkError extends IOException {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Replacement for Kalle's RequestMethod: the HTTP methods the app sends.
 */
package com.yanzhenjie.kalle;

public enum RequestMethod {
    GET,
    POST
}

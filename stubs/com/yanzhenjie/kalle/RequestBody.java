/*
 * Replacement for Kalle's RequestBody: a request body with its content type.
 */
package com.yanzhenjie.kalle;

import java.io.IOException;
import java.io.OutputStream;

public interface RequestBody {

    String contentType();

    void writeTo(OutputStream stream) throws IOException;
}

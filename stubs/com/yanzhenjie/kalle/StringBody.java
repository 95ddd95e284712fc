/*
 * Replacement for Kalle's StringBody: a text body in the given charset.
 */
package com.yanzhenjie.kalle;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class StringBody implements RequestBody {

    private final String mBody;
    private final Charset mCharset;
    private final String mContentType;

    public StringBody(String body, Charset charset, String contentType) {
        mBody = body;
        mCharset = charset;
        mContentType = contentType;
    }

    @Override
    public String contentType() {
        return mContentType + "; charset=" + mCharset.name();
    }

    @Override
    public void writeTo(OutputStream stream) throws IOException {
        stream.write(mBody.getBytes(mCharset));
    }
}

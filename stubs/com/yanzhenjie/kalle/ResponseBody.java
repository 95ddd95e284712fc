/*
 * Replacement for Kalle's ResponseBody: the answer's byte stream, readable once.
 */
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.exception.ReadTimeoutError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

public final class ResponseBody {

    private final String mContentType;
    private final InputStream mStream;

    public ResponseBody(String contentType, InputStream stream) {
        mContentType = contentType;
        mStream = stream;
    }

    public InputStream stream() {
        return mStream;
    }

    /**
     * 按 Content-Type 中的 charset 解码，没有时用配置的 charset。
     */
    public String string() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int len; (len = mStream.read(buffer)) != -1; ) out.write(buffer, 0, len);
        } catch (SocketTimeoutException e) {
            throw new ReadTimeoutError("Read timeout.", e);
        }
        Charset charset = Kalle.getConfig().getCharset();
        if (mContentType != null) {
            for (String part : mContentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) charset = Charset.forName(part.substring(8).replace("\"", ""));
            }
        }
        return new String(out.toByteArray(), charset);
    }
}

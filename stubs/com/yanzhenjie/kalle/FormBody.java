/*
 * Replacement for Kalle's FormBody: an application/x-www-form-urlencoded body.
 */
package com.yanzhenjie.kalle;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FormBody implements RequestBody {

    final Params mParams;

    private FormBody(Params params) {
        mParams = params;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public void writeTo(OutputStream stream) throws IOException {
        stream.write(mParams.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static final class Builder {
        private final Params.Builder mParams = Params.newBuilder();

        private Builder() {
        }

        public Builder param(String key, String value) {
            mParams.add(key, value);
            return this;
        }

        public FormBody build() {
            return new FormBody(mParams.build());
        }
    }
}

/*
 * Replacement for Kalle's OkHttpConnectFactory: opens the connection with HttpURLConnection (no OkHttp).
 */
package com.yanzhenjie.kalle;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class OkHttpConnectFactory {

    private OkHttpConnectFactory() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public HttpURLConnection open(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    public static final class Builder {
        private Builder() {
        }

        public OkHttpConnectFactory build() {
            return new OkHttpConnectFactory();
        }
    }
}

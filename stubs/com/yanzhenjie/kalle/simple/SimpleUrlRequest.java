/*
 * Replacement for Kalle's simple.SimpleUrlRequest: builds and sends a request without body (GET).
 */
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.Url;

public final class SimpleUrlRequest {

    private SimpleUrlRequest() {
    }

    public static final class Api {
        private final Url mUrl;
        private final Headers mHeaders = new Headers();
        private Object mTag;

        public Api(Url url) {
            mUrl = url;
        }

        public Api addHeader(String key, String value) {
            mHeaders.add(key, value);
            return this;
        }

        public Api setHeader(String key, String value) {
            mHeaders.set(key, value);
            return this;
        }

        public Api tag(Object tag) {
            mTag = tag;
            return this;
        }

        public <S, F> Canceller perform(Callback<S, F> callback) {
            // Always GET in this stub; Kalle's SimpleUrlRequest.Api takes the request method, so
            // it also serves other methods.
            Request request = new Request(RequestMethod.GET, mUrl, mHeaders, null, null);
            return new SimpleWork<>(request, mTag, callback).start();
        }
    }
}

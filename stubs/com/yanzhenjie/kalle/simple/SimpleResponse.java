/*
 * Replacement for Kalle's simple.SimpleResponse: the converted answer, with a succeed and a failed value.
 */
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Headers;

public final class SimpleResponse<S, F> {

    private final int mCode;
    private final Headers mHeaders;
    private final boolean isFromCache;
    private final S mSucceed;
    private final F mFailed;

    private SimpleResponse(Builder<S, F> builder) {
        mCode = builder.mCode;
        mHeaders = builder.mHeaders;
        isFromCache = builder.isFromCache;
        mSucceed = builder.mSucceed;
        mFailed = builder.mFailed;
    }

    public static <S, F> Builder<S, F> newBuilder() {
        return new Builder<>();
    }

    /**
     * Code, headers and the cache flag are stored but have no getter in this stub, unlike Kalle's
     * SimpleResponse, which also exposes code(), headers() and fromCache().
     */
    public S succeed() {
        return mSucceed;
    }

    public F failed() {
        return mFailed;
    }

    public static final class Builder<S, F> {
        private int mCode;
        private Headers mHeaders;
        private boolean isFromCache;
        private S mSucceed;
        private F mFailed;

        private Builder() {
        }

        public Builder<S, F> code(int code) {
            mCode = code;
            return this;
        }

        public Builder<S, F> headers(Headers headers) {
            mHeaders = headers;
            return this;
        }

        public Builder<S, F> fromCache(boolean fromCache) {
            isFromCache = fromCache;
            return this;
        }

        public Builder<S, F> succeed(S succeed) {
            mSucceed = succeed;
            return this;
        }

        public Builder<S, F> failed(F failed) {
            mFailed = failed;
            return this;
        }

        public SimpleResponse<S, F> build() {
            return new SimpleResponse<>(this);
        }
    }
}

/*
 * Replacement for Kalle's KalleConfig: timeouts, network check, interceptors and converter.
 */
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.Network;
import com.yanzhenjie.kalle.simple.Converter;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class KalleConfig {

    private final OkHttpConnectFactory mConnectFactory;
    private final int mConnectTimeout;
    private final int mReadTimeout;
    private final Network mNetwork;
    private final List<Interceptor> mInterceptors;
    private final Converter mConverter;

    private KalleConfig(Builder builder) {
        mConnectFactory = builder.mConnectFactory;
        mConnectTimeout = builder.mConnectTimeout;
        mReadTimeout = builder.mReadTimeout;
        mNetwork = builder.mNetwork;
        mInterceptors = builder.mInterceptors;
        mConverter = builder.mConverter;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Charset getCharset() {
        return StandardCharsets.UTF_8;
    }

    public OkHttpConnectFactory getConnectFactory() {
        return mConnectFactory;
    }

    /**
     * 毫秒。
     */
    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    /**
     * 毫秒。
     */
    public int getReadTimeout() {
        return mReadTimeout;
    }

    /**
     * null 表示不检查网络。
     */
    public Network getNetwork() {
        return mNetwork;
    }

    public List<Interceptor> getInterceptors() {
        return mInterceptors;
    }

    public Converter getConverter() {
        return mConverter;
    }

    public static final class Builder {
        private OkHttpConnectFactory mConnectFactory = OkHttpConnectFactory.newBuilder().build();
        private int mConnectTimeout = 10000;
        private int mReadTimeout = 10000;
        private Network mNetwork;
        private final List<Interceptor> mInterceptors = new ArrayList<>();
        private Converter mConverter;

        private Builder() {
        }

        public Builder connectFactory(OkHttpConnectFactory factory) {
            mConnectFactory = factory;
            return this;
        }

        public Builder connectionTimeout(int timeout, TimeUnit unit) {
            mConnectTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(int timeout, TimeUnit unit) {
            mReadTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder network(Network network) {
            mNetwork = network;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

        public Builder converter(Converter converter) {
            mConverter = converter;
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}

/*
 * Replacement for Kalle's Request: what one HTTP call sends (as seen and passed on by interceptors).
 */
package com.yanzhenjie.kalle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public final class Request {

    private final RequestMethod mMethod;
    private final Url mUrl;
    private final Headers mHeaders;
    private final RequestBody mBody;
    private final SSLSocketFactory mSSLSocketFactory;

    public Request(RequestMethod method, Url url, Headers headers, RequestBody body, SSLSocketFactory sslSocketFactory) {
        mMethod = method;
        mUrl = url;
        mHeaders = headers;
        mBody = body;
        mSSLSocketFactory = sslSocketFactory;
    }

    public Url url() {
        return mUrl;
    }

    public RequestMethod method() {
        return mMethod;
    }

    public Headers headers() {
        return mHeaders;
    }

    /**
     * 可为 null。
     */
    public RequestBody body() {
        return mBody;
    }

    /**
     * 可为 null（使用默认）。
     */
    public SSLSocketFactory sslSocketFactory() {
        return mSSLSocketFactory;
    }

    /**
     * 请求参数的副本：查询参数，加上表单体的参数。
     */
    public Map<String, List<String>> copyParams() {
        Map<String, List<String>> params = new LinkedHashMap<>(mUrl.mQuery.mMap);
        if (mBody instanceof FormBody) params.putAll(((FormBody) mBody).mParams.mMap);
        return params;
    }
}

/*
 * Part of the Kalle replacement: runs a request through the config's interceptors, then over
 * HttpURLConnection. Failures come as the kalle.exception types where the cause is known.
 */
package com.yanzhenjie.kalle.connect.http;

import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.RequestBody;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.ResponseBody;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class Call implements Chain {

    private final KalleConfig mConfig;
    private final int mIndex;
    private final Request mRequest;

    private Call(KalleConfig config, int index, Request request) {
        mConfig = config;
        mIndex = index;
        mRequest = request;
    }

    /**
     * 在当前（后台）线程执行请求；调用方读完后关闭 Response。
     */
    public static Response execute(Request request) throws IOException {
        KalleConfig config = Kalle.getConfig();
        if (config.getNetwork() != null && !config.getNetwork().isAvailable()) {
            throw new NetworkError("The network is not available.", null);
        }
        return new Call(config, 0, request).proceed(request);
    }

    @Override
    public Request request() {
        return mRequest;
    }

    @Override
    public Response proceed(Request request) throws IOException {
        List<Interceptor> interceptors = mConfig.getInterceptors();
        if (mIndex < interceptors.size()) {
            return interceptors.get(mIndex).intercept(new Call(mConfig, mIndex + 1, request));
        }
        return connect(request);
    }

    private Response connect(Request request) throws IOException {
        URL url;
        try {
            url = new URL(request.url().toString());
        } catch (MalformedURLException e) {
            throw new URLError("The url is malformed: " + request.url(), e);
        }
        HttpURLConnection connection = mConfig.getConnectFactory().open(url);
        connection.setConnectTimeout(mConfig.getConnectTimeout());
        connection.setReadTimeout(mConfig.getReadTimeout());
        connection.setRequestMethod(request.method().name());
        if (request.sslSocketFactory() != null && connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(request.sslSocketFactory());
        }
        for (Map.Entry<String, List<String>> entry : request.headers().entrySet()) {
            for (String value : entry.getValue()) connection.addRequestProperty(entry.getKey(), value);
        }
        RequestBody body = request.body();
        ByteArrayOutputStream content = null;
        if (body != null) {
            content = new ByteArrayOutputStream();
            body.writeTo(content);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", body.contentType());
            connection.setFixedLengthStreamingMode(content.size());
        }

        try {
            connection.connect();
        } catch (UnknownHostException e) {
            throw new HostError("Unknown host: " + url.getHost(), e);
        } catch (SocketTimeoutException e) {
            throw new ConnectTimeoutError("Connect timeout: " + url, e);
        }

        if (content != null) {
            try (OutputStream stream = connection.getOutputStream()) {
                content.writeTo(stream);
            } catch (IOException e) {
                throw new WriteException("Failed to write the body.", e);
            }
        }

        int code;
        try {
            code = connection.getResponseCode();
        } catch (SocketTimeoutException e) {
            throw new ReadTimeoutError("Read timeout: " + url, e);
        }
        Headers headers = new Headers();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() == null) continue;// 状态行
            for (String value : entry.getValue()) headers.add(entry.getKey(), value);
        }
        InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (stream == null) stream = new ByteArrayInputStream(new byte[0]);
        return new Response(code, headers, new ResponseBody(headers.getFirst("Content-Type"), stream));
    }
}

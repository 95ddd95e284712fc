/*
 * Kalle interceptor that, when enabled, logs each request's URL, method and parameters before
 * passing it on, then logs the URL and HTTP status code of the response. When disabled it only
 * forwards the request. In both cases the response is returned unchanged.
 */
package com.calretix.social.api;

import com.calretix.social.utils.Logger;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Map;

public class LoggerInterceptor implements Interceptor {
    private final String mTag;
    private final boolean isEnable;

    /**
     * tag is the log tag for both entries; enable is fixed for the lifetime of the instance.
     */
    public LoggerInterceptor(String tag, boolean enable) {
        mTag = tag;
        isEnable = enable;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // The request log is written before proceed, so it appears even when the call then throws
        // an IOException, while the response log does not.
        if (isEnable) {
            StringBuilder loggerString = new StringBuilder();
            loggerString.append("请求：").append("\n");
            loggerString.append(String.format("Url: %1$s.", original.url().toString()) + "\n");
            loggerString.append(String.format("Method: %1$s.", original.method().name()) + "\n");
            // Parameter values are lists; the joined list text is URL-decoded as UTF-8 only for
            // display, and shown as it is where it does not decode (a "%" not before two hex digits).
            Iterator iterator = original.copyParams().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry next = (Map.Entry) iterator.next();
                String value = next.getValue().toString();
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (IllegalArgumentException e) {
                    // not URL-encoded text: logged as sent
                }
                loggerString.append("key = " + next.getKey() + ", "
                        + " value = " + value + "\n");
            }
            Logger.i(mTag, loggerString.toString());
            // Only the status code is logged and the body is not read here, so the response stream
            // stays untouched for the converter.
            Response proceed = chain.proceed(original);

            StringBuilder builder = new StringBuilder();
            builder.append(String.format("Url: %1$s.", original.url().toString()) + "\n");
            builder.append(String.format("Http Code: %1$d", proceed.code()) + "\n");
            Logger.i(mTag, "返回：" + "\n" + builder.toString());
            return proceed;
        }
        return chain.proceed(original);
    }
}

/*
 * Kalle converter that reads each response body as text, logs it, and builds a SimpleResponse in
 * which both the succeed and failed sides are always set. For 2xx codes the body is parsed into
 * the succeed type, and the server's message is copied to the failed side when its success flag is
 * false. Other status codes leave the succeed side empty and describe the HTTP failure on the
 * failed side. ApiCallback then decides the outcome from succeed().isSuccess().
 */
package com.calretix.social.api;

import android.content.Context;

import com.calretix.social.R;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

public class JsonConverter implements Converter {
    /**
     * Static but reassigned by every constructor; each instance builds a Gson with the same
     * settings, so the most recent one serves all converters.
     */
    private static Gson gson;
    private Context context;

    public JsonConverter(Context context) {
        this.context = context;
        // serializeNulls and pretty printing affect only output; this class only parses with
        // fromJson.
        gson = new GsonBuilder()
                .serializeNulls()
                .setPrettyPrinting()
                .create();
    }

    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response, boolean fromCache) throws Exception {
        int code = response.code();
        // The body is read fully into a string once, because it is needed both for the log and for
        // parsing.
        String string = response.body().string();
        Logger.printJson("log_tag_http", string);
        HttpEntity failedValue = new HttpEntity();
        HttpEntity succeedValue = new HttpEntity();
        // Codes below 200 match no branch and return two empty entities.
        if (code >= 200 && code < 300) {
            String text = context.getString(R.string.http_data_error);

            try {
                // With ApiCallback, succeed is the raw HttpEntity type from getSucceed, so the
                // result fits succeedValue.
                succeedValue = gson.fromJson(string, succeed);
                if (!succeedValue.isSuccess()) {
                    failedValue.setMessage(succeedValue.getMessage());
                }
            } catch (Exception e) {
                // A parse failure (or an empty body, which parses to null) leaves succeedValue as
                // an empty HttpEntity, whose isSuccess value decides how ApiCallback routes it.
                succeedValue = new HttpEntity();
                failedValue.setSuccess(false);
                failedValue.setErrorMsg(text + " --- 异常 ：" + e.getMessage());
            }
        } else if (code >= 300 && code < 500) {
            failedValue.setSuccess(false);
            failedValue.setErrorMsg(context.getString(R.string.http_unknown_error));
        } else if (code >= 500) {
            failedValue.setSuccess(false);
            failedValue.setErrorMsg(context.getString(R.string.http_server_error));
        }
        // The unchecked casts to S and F rely on the callback's getSucceed and getFailed naming
        // HttpEntity.
        return SimpleResponse.<S, F>newBuilder()
                .code(response.code())
                .headers(response.headers())
                .fromCache(fromCache)
                .failed((F) failedValue)
                .succeed((S) succeedValue)
                .build();

    }
}

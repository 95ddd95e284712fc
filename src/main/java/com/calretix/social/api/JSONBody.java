/*
 * A Kalle string body that always reports application/json and keeps the raw text so getBody can
 * return it; the one-argument constructor takes its charset from Kalle's global config.
 */
package com.calretix.social.api;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.StringBody;

import java.nio.charset.Charset;

/**
 * Post请求上传json体.
 */
public class JSONBody extends StringBody {

    private String body;

    public JSONBody(String body) {
        this(body, Kalle.getConfig().getCharset());
    }

    public JSONBody(String body, Charset charset) {
        super(body, charset, "application/json");
        this.body = body;
    }

    @Override
    public String contentType() {
        return "application/json";
    }

    public String getBody() {
        return body;
    }
}

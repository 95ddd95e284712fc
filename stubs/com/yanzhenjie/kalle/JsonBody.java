/*
 * Replacement for Kalle's JsonBody: a JSON text body (application/json) in the config's charset.
 */
package com.yanzhenjie.kalle;

public class JsonBody extends StringBody {

    public JsonBody(String body) {
        super(body, Kalle.getConfig().getCharset(), "application/json");
    }
}

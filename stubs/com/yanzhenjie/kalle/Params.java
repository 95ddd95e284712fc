/*
 * Replacement for Kalle's Params: ordered name/value pairs, for a query string or a form body.
 */
package com.yanzhenjie.kalle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Params {

    final Map<String, List<String>> mMap;

    private Params(Map<String, List<String>> map) {
        mMap = map;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * URL 编码（UTF-8）后的 a=1&b=2 形式。
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, List<String>> entry : mMap.entrySet()) {
                for (String value : entry.getValue()) {
                    if (sb.length() > 0) sb.append('&');
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public static final class Builder {
        private final Map<String, List<String>> mMap = new LinkedHashMap<>();

        private Builder() {
        }

        public Builder add(String key, String value) {
            List<String> values = mMap.get(key);
            if (values == null) mMap.put(key, values = new ArrayList<>());
            values.add(value);
            return this;
        }

        public Params build() {
            return new Params(mMap);
        }
    }
}

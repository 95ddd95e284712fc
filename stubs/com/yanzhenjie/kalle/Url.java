/*
 * Replacement for Kalle's Url: a URL string plus added query parameters.
 */
package com.yanzhenjie.kalle;

import java.util.List;
import java.util.Map;

public final class Url {

    private final String mUrl;
    final Params mQuery;

    private Url(String url, Params query) {
        mUrl = url;
        mQuery = query;
    }

    public static Builder newBuilder(String url) {
        return new Builder(url);
    }

    @Override
    public String toString() {
        String query = mQuery.toString();
        if (query.isEmpty()) return mUrl;
        return mUrl + (mUrl.contains("?") ? "&" : "?") + query;
    }

    public static final class Builder {
        private final String mUrl;
        private final Params.Builder mQuery = Params.newBuilder();

        private Builder(String url) {
            mUrl = url;
        }

        public Builder addQuery(Params params) {
            for (Map.Entry<String, List<String>> entry : params.mMap.entrySet()) {
                for (String value : entry.getValue()) mQuery.add(entry.getKey(), value);
            }
            return this;
        }

        public Url build() {
            return new Url(mUrl, mQuery.build());
        }
    }
}

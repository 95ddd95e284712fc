/*
 * Replacement for Kalle's Headers: header names (case-insensitive) to their values.
 */
package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class Headers extends TreeMap<String, List<String>> {

    public Headers() {
        super(String.CASE_INSENSITIVE_ORDER);
    }

    public void add(String key, String value) {
        List<String> values = get(key);
        if (values == null) put(key, values = new ArrayList<>());
        values.add(value);
    }

    public void set(String key, String value) {
        remove(key);
        add(key, value);
    }

    /**
     * 第一个值，没有时为 null。
     */
    public String getFirst(String key) {
        List<String> values = get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}

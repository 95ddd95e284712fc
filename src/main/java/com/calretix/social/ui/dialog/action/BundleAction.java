/*
 * Lets an implementer that supplies only getBundle read typed values with defaults. Each getter
 * returns the given default, or null for object types, when getBundle yields null; otherwise it
 * defers to the matching Bundle getter, which also falls back when the key is missing or holds
 * another type. getBundle is called twice per read, once for the null check and once for the
 * lookup.
 */
package com.calretix.social.ui.dialog.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *  bundle数据的辅助类
 */
public interface BundleAction  {

    Bundle getBundle();

    /**
     * The default is 0, so a missing key and a stored 0 look the same to the caller.
     */
    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int defaultValue) {
        return getBundle() != null ? getBundle().getInt(key, defaultValue) : defaultValue;
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * The int default widens to long, so getLong("k") with no bundle returns 0L.
     */
    default long getLong(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getLong(key, defaultValue);
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    default float getFloat(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getFloat(key, defaultValue);
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getDouble(key, defaultValue);
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        return getBundle() != null ? getBundle().getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * There is no default variant: a missing key or a null bundle both give null.
     */
    default String getString(String key) {
        return getBundle() == null ? null : getBundle().getString(key);
    }

    default <P extends Parcelable> P getParcelable(String key) {
        return getBundle() == null ? null : getBundle().getParcelable(key);
    }

    /**
     * The cast is unchecked, so a stored value of another type only fails where the caller assigns
     * the result.
     */
    default <S extends Serializable> S getSerializable(String key) {
        return getBundle() == null ? null : (S)getBundle().getSerializable(key);
    }

    default ArrayList<String> getStringArrayList(String key) {
        return getBundle() == null ? null : getBundle().getStringArrayList(key);
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        return getBundle() == null ? null : getBundle().getIntegerArrayList(key);
    }

}

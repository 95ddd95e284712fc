/*
 * Stores and reads typed values and Gson-serialized objects in named SharedPreferences files. Each
 * call opens its file in private mode through the application singleton. Every write goes through
 * a fresh Editor and commit(), so the value is saved synchronously before the method returns.
 * Missing keys read back as "", 0, false or 0L.
 */
package com.calretix.social.utils;

import android.app.Application;
import android.content.SharedPreferences;

import com.calretix.social.base.BaseApplication;
import com.google.gson.Gson;

public class SharedPreUtil {

    private static Gson gson = new Gson();

    private static SharedPreferences getSharedPreferences(String spName){
         return BaseApplication.getInstance().getSharedPreferences(spName, Application.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(String spName){
        return getSharedPreferences(spName).edit();
    }

    public static String getString(String spName, String key){
        return getSharedPreferences(spName).getString(key, "");
    }

    /**
     * Removes every key in the named file, not just one.
     */
    public static void clear(String spName){
        getEditor(spName).clear().commit();
    }

    public static int getInt(String spName, String key){
        return getSharedPreferences(spName).getInt(key, 0);
    }

    /**
     * Doubles are kept as floats, so precision is lost: putting 0.1 reads back as
     * 0.10000000149011612.
     */
    public static double getDouble(String spName, String key){
        return getSharedPreferences(spName).getFloat(key, 0F);
    }

    public static boolean getBoolean(String spName, String key){
        return getSharedPreferences(spName).getBoolean(key,false);
    }

    public static long getLong(String spName, String key){
        return getSharedPreferences(spName).getLong(key, 0L);
    }

    public static void putValue(String spName, String key, String value){
        getEditor(spName).putString(key, value).commit();
    }

    public static void putValue(String spName, String key, int value){
        getEditor(spName).putInt(key, value).commit();
    }

    public static void putValue(String spName, String key, double value){
        getEditor(spName).putFloat(key, (float)(value)).commit();
    }

    public static void putValue(String spName, String key, boolean value){
        getEditor(spName).putBoolean(key, value).commit();
    }

    public static void putValue(String spName, String key, long value){
        getEditor(spName).putLong(key, value).commit();
    }

    /**
     * Returns the success flag from commit(), or false when serialization throws.
     */
    public static boolean putObject(String spName, String key, Object obj){
        try {
            return getEditor(spName).putString(key, gson.toJson(obj)).commit();
        } catch (Exception ex){
            return false;
        }
    }

    /**
     * An absent key reads as "", which Gson turns into null. Malformed JSON also yields null, so
     * callers must null-check the result.
     */
    public static<T> T getObject(String spName, String key, Class<T> tClass){
        String json = getString(spName, key);
        try {
            return gson.fromJson(json, tClass);
        } catch (Exception ex){
            return null;
        }
    }
}

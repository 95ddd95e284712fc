/*
 * Wraps android.util.Log so nothing is written unless Constant.isDebug is set, and can
 * pretty-print JSON text.
 */
package com.calretix.social.utils;

import android.util.Log;

import com.calretix.social.base.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日志，只在 Constant.isDebug 时输出
 */
public class Logger {

    public static void d(String tag, String msg) {
        if (Constant.isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (Constant.isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (Constant.isDebug) {
            Log.e(tag, msg);
        }
    }

    /**
     * 格式化输出json；不是json时原样输出
     */
    public static void printJson(String tag, String json) {
        if (!Constant.isDebug) {
            return;
        }
        String message = json;
        try {
            // Trimming only decides the type; if parsing fails or the text is neither an object
            // nor an array, the untrimmed original is logged.
            String text = json.trim();
            if (text.startsWith("{")) {
                // toString(4) indents each nesting level by four spaces.
                message = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                message = new JSONArray(text).toString(4);
            }
        } catch (Exception e) {
            // 不是合法的json，原样输出
        }
        Log.d(tag, message);
    }
}

/*
 * Replacement for Kalle's simple.Callback: the answer types and the callbacks of one request, all
 * called on the main thread (onStart, then onResponse or onException, then onEnd; or onCancel, onEnd).
 */
package com.yanzhenjie.kalle.simple;

import java.lang.reflect.Type;

public abstract class Callback<S, F> {

    public abstract Type getSucceed();

    public abstract Type getFailed();

    public abstract void onStart();

    public abstract void onResponse(SimpleResponse<S, F> response);

    public abstract void onException(Exception e);

    public abstract void onCancel();

    public abstract void onEnd();
}

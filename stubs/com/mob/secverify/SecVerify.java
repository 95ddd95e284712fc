/*
 * Stand-in for MobTech SecVerify (com.mob.secverify), the carrier one-key sign-in: it is not
 * available on this device, so preVerify and verify answer onFailure on the main thread and the
 * app falls back to code login. Only a test may set another answer (setTestResult).
 */
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

public class SecVerify {
    private static volatile VerifyResult testResult;

    /**
     * Test hook: with a result set, preVerify completes and verify answers onComplete(result);
     * null restores "not available".
     */
    public static void setTestResult(VerifyResult result) {
        testResult = result;
    }

    public static void preVerify(final PreVerifyCallback callback) {
        final VerifyResult result = testResult;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    callback.onFailure(notAvailable());
                } else {
                    callback.onComplete(null);
                }
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        final VerifyResult result = testResult;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    callback.onFailure(notAvailable());
                } else {
                    callback.onComplete(result);
                }
            }
        });
    }

    private static VerifyException notAvailable() {
        return new VerifyException(-1, "本设备不支持一键登录");
    }
}

/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): there is no Alipay here, so every
 * payment stays unpaid: payV2 answers resultStatus "6001" (cancelled by the user).
 * Only a test may set another answer (setTestResult).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> testResult;

    /**
     * Test hook: the map payV2 answers from now on; null restores "cancelled".
     */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /**
     * The activity is ignored; Alipay's PayTask shows its payment screen from it.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = testResult;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        HashMap<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消支付");
        result.put("result", "");
        return result;
    }
}

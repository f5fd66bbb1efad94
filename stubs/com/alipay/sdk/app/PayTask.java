// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. No Alipay host exists here: every
// payment answers resultStatus 6001 (the user cancelled), never 9000 (paid), unless a test plays
// Alipay's side and sets paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_CANCELLED = "6001";
    private static final String MEMO = "Alipay is not available; payment cancelled";

    /** Set only by tests that play a paying user; then payV2 answers 9000. */
    public static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", paid ? "9000" : STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", paid ? "" : MEMO);
        return result;
    }
}

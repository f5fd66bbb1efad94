package com.selnevo.support.payui.entity;

import java.util.Map;

/**
 * The result map the Alipay SDK returns from payV2: resultStatus ("9000" means paid), result (the
 * signed answer) and memo (a message for the user). A missing key reads as null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

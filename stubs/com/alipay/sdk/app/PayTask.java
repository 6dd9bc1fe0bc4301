// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): the SDK is not served and no Alipay app or
// cashier page can be reached from here, so no order is ever paid. payV2 answers as the SDK does when the
// payment was not made: resultStatus "6001" (cancelled before paying).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}

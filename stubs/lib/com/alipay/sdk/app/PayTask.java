// Stand-in for the Alipay SDK (not served, billing): answers unpaid (6001, cancelled) unless a test sets the next answer once with setNextResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResult = resultStatus;
    }

    /**
     * Returns at once; the real SDK opens Alipay's payment screen.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResult == null ? "6001" : nextResult;
            nextResult = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        map.put("result", "");
        map.put("memo", "6001".equals(status) ? "用户取消" : "");
        return map;
    }
}

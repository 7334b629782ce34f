/*
 * Stand-in for the outside payment SDK's screen (com.pingplusplus.android.PaymentActivity), a
 * billing service: started for a result with the charge (JSON) in the extra
 * "com.pingplusplus.android.PaymentActivity.CHARGE", it finishes at once with RESULT_OK and the
 * extra "pay_result". Nothing is ever paid here, so the answer is "fail" (unpaid), unless a test
 * has set another answer with setNextResult, which then holds for the next payment only. A start
 * without a charge always answers "fail".
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private static String nextResult = "fail";

    /** For tests only: the answer of the next payment ("success", "fail", "cancel" or "invalid"). */
    public static void setNextResult(String result) {
        nextResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = "fail";
        // Only a missing or empty charge is refused here, while the Ping++ SDK also reads the
        // charge's content to choose a channel, which this stub never does.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CHARGE))) {
            result = nextResult;
        }
        nextResult = "fail";
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }
}

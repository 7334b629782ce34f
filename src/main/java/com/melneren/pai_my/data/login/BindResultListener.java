package com.melneren.pai_my.data.login;

import android.app.Activity;
import android.content.Context;

import com.melneren.pai_my.util.DialogUtils;
import com.melneren.platform.ILoginStateListener;

/**
 * Reports the bind outcome as a toast on the activity that started it. Codes other than these two
 * are ignored.
 */
class BindResultListener implements ILoginStateListener {
    final LoginManager owner;
    final Activity activity;

    BindResultListener(LoginManager o, Activity a) {
        owner = o;
        activity = a;
    }

    @Override
    public void loginStatus(int code, Object data) {

        switch (code) {
            case 275:
                if (activity != null && !activity.isFinishing()) {
                    DialogUtils.showToast((Context) activity, (CharSequence) "绑定成功");
                }
                break;
            case 276:
                // Unlike the success case, this skips the activity check, and data must not be
                // null.
                DialogUtils.showToast((Context) activity, (CharSequence) data.toString());
                break;
        }
    }
}

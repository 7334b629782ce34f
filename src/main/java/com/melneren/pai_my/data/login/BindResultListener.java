/*
 * Receives account-binding outcomes from a platform and reports them to the user as toasts on the
 * given activity. It ignores every code other than the two bind codes it switches on.
 */
package com.melneren.pai_my.data.login;

import android.app.Activity;

import com.melneren.pai_my.util.DialogUtils;
import com.melneren.platform.ILoginStateListener;

class BindResultListener implements ILoginStateListener {
    final LoginManager owner;
    final Activity activity;

    BindResultListener(LoginManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void loginStatus(int code, Object data) {

        switch (code) {
            case CODE_SUCCESS_LOGIN_BIND:
                // The success toast is skipped when the activity is gone or closing.
                if (activity != null && !activity.isFinishing()) {
                    DialogUtils.showToast(activity, "绑定成功");
                }
                break;
            case CODE_FAILED_BIND_SERVER:
                // data becomes the message text, so the failure callback must pass a non-null
                // value.
                DialogUtils.showToast(activity, data.toString());
                break;
        }
    }
}

/*
 * Forwards a successful server login from the platform to the login screen. On that one code it
 * hands the platform's login result to LoginActivity.onLoginResult, and it ignores every other
 * code.
 */
package com.melneren.pai_my.data.login;

import android.app.Activity;

import com.melneren.pai_my.ui.page.activity.LoginActivity;
import com.melneren.platform.ILoginStateListener;

class LoginActivityListener implements ILoginStateListener {
    final LoginManager owner;
    final Activity activity;

    LoginActivityListener(LoginManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void loginStatus(int code, Object data) {

        switch (code) {
            // login result is available from the platform
            case CODE_SUCCESS_LOGIN_SERVER:
                // Nothing happens when the activity is gone, closing, or any Activity other than
                // LoginActivity. owner.platform is read at callback time, so the result comes from
                // whatever platform the manager holds then.
                if (activity != null && !activity.isFinishing()) {
                    if (activity instanceof LoginActivity)
                        ((LoginActivity) activity).onLoginResult(owner.platform.getLoginResult());
                }
                break;
        }
    }
}

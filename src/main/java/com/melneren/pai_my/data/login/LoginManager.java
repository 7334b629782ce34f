/*
 * Holds one process-wide login session over a social platform. A view id picks the QQ, WeChat or
 * Weibo platform; login or bindAccount then attaches a result listener and starts that platform's
 * login flow. The chosen platform sits in a package-private field so the listeners can read it
 * back through their owner.
 */
package com.melneren.pai_my.data.login;

import android.app.Activity;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.util.LogUtil;
import com.melneren.platform.ILoginStateListener;
import com.melneren.platform.Platform;
import com.melneren.platform.PlatformQQ;
import com.melneren.platform.PlatformWX;
import com.melneren.platform.PlatformWeibo;

public class LoginManager {
    private static LoginManager instance = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    Platform platform;

    public void selectPlatform(int choice) {
        // Any id other than the three buttons leaves the previous platform in place, which may
        // still be null.
        switch (choice) {
            case R.id.qq_login:
                platform = PlatformQQ.getInstance();
                break;
            case R.id.wechat_login:
                LogUtil.logDebug(getClass().getName(), "weixni");
                platform = PlatformWX.getInstance();
                break;
            case R.id.weibo_login:
                platform = PlatformWeibo.getInstance();
                break;
        }
    }

    public void selectPlatformWithBind(int choice, boolean isBind) {
        selectPlatform(choice);
        // platform is dereferenced here, so choice must match one of the buttons unless a platform
        // was selected earlier.
        platform.setBind(isBind);
    }

    public void login(Activity activity) {
        if (platform != null) {
            ILoginStateListener listener = new LoginActivityListener(this, activity);
            // Clearing any bind flag left by selectPlatformWithBind makes this path a plain login.
            // The listener is set before login starts so callbacks reach it.
            platform.setBind(false);
            platform.setILoginStateListener(listener);
            platform.login(activity);
        }
    }

    public void bindAccount(Activity activity) {
        if (platform != null) {
            // Unlike login, this does not reset the bind flag, so a bind flow is expected to call
            // selectPlatformWithBind with true first.
            ILoginStateListener listener = new BindResultListener(this, activity);
            platform.setILoginStateListener(listener);
            platform.login(activity);
        }
    }

    public boolean needsCompletion() {
        if (PaiMyAppLication.loginResult != null) {
            // Any shouldComplete value other than 1 gives true; with no stored login result the
            // answer is false.
            return PaiMyAppLication.loginResult.getShouldComplete() != 1;
        }
        return false;
    }

    public Platform getPlatform() {
        return platform;
    }

    public void restorePlatform() {
        platform = Platform.loadPlatform();
    }
}

package com.melneren.pai_my.ui.page.activity;

import android.app.Activity;

import butterknife.OnClick;

import com.weibo.image.BitmapCache;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.login.LoginManager;
import com.melneren.pai_my.manager.PrefManager;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.platform.Platform;

public class SettingAcitivity extends BaseActivity {


    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_setting;
    }

    @Override
    protected void initView() {

    }


    @OnClick(R.id.person_setting)
    void onPersonSettingClick() {
        openActivity(PersonInfoActivity.class);
    }

    @OnClick(R.id.push_setting)
    void onPushSettingClick() {
        openActivity(PushSettingActivity.class);
    }

    @OnClick(R.id.feedback)
    void onFeedbackClick() {
        openActivity(FeedbackUsActivity.class);
    }

    @OnClick(R.id.alipay_setting)
    void onAccountEditClick() {
        openActivity(AccountEditActivity.class);
    }

    @OnClick(R.id.logout)
    void onLogoutClick() {
        // The selected platform's sign-in ends and the session is cleared before the login screen
        // opens; LoginManager is then left with no platform, as a start after log-out has. Every
        // open activity in the stack is then finished, this one included.
        Platform platform = LoginManager.getInstance().getPlatform();
        if (platform != null) {
            platform.logout();
        }
        PrefManager.getInstance().clearSession();
        LoginManager.getInstance().restorePlatform();
        openActivity(LoginActivity.class);
        for (Activity activity : PaiMyAppLication.activityStack) {
            // Null entries and activities already finishing are skipped, so finish runs only once
            // per live activity.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
    
    @OnClick(R.id.cache_setting)
    void onClearCacheClick() {
        BitmapCache.getInstance();
        BitmapCache.clearAll();
        DialogUtils.showToast(this, "缓存已清除！");
    }

}

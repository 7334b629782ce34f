/*
 * Signs a user in either with a phone number and a texted code, or through a third-party platform
 * that LoginManager selects by the clicked button's id. Results reach onLoginResult. A
 * shouldComplete value of 1 sends the user to profile completion; otherwise the result is stored
 * and the app moves on to MainActivity. Session state lives in PaiMyAppLication's static fields,
 * so initView can skip the form when a stored token and user already exist. onActivityResult
 * passes activity results to the selected platform so its sign-in flow can finish.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.manager.PrefManager;
import com.melneren.pai_my.data.login.LoginManager;
import com.melneren.pai_my.data.model.LoginResult;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.ui.view.CustomWindowPop;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.platform.Platform;
import com.melneren.platform.PlatformUser;

public class LoginActivity extends BaseActivity {


    @InjectView(R.id.wechat_login)
    ImageButton mWeChatLogin;
    @InjectView(R.id.weibo_login)
    ImageButton mWeiboLogin;
    @InjectView(R.id.qq_login)
    ImageButton mQqLogin;
    @InjectView(R.id.tel)
    EditText mTel;
    @InjectView(R.id.auth_btn)
    TextView mAuth;
    @InjectView(R.id.auth_code)
    EditText mAuthCode;


    LoginManager loginManager = LoginManager.getInstance();
    CustomWindowPop popWindow;

    /**
     * Both fields must be non-empty; otherwise only a toast is shown, and neither the progress
     * dialog nor the request starts.
     */
    final void doLogin() {
        String tel = mTel.getText().toString();
        String authCode = mAuthCode.getText().toString();

        if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(authCode)) {
            showToast("手机和验证码不能为空");
        } else {
            DialogUtils.showProgress(this, "登录中...");
            ApiServices.getPayService().login(tel, authCode, new LoginCallback(this));
        }
    }


    /**
     * Starts from a fresh UserInfo. Name and avatar are copied only when the platform has a user.
     * A phone sign-in, with no selected platform, goes to completion with an empty user.
     */
    private void finishWithPlatformUser() {
        PaiMyAppLication.currentUser = new UserInfo();
        Platform platform = LoginManager.getInstance().getPlatform();
        if (null != platform) {
            PlatformUser user = platform.getUser();
            if (null != user) {

                PaiMyAppLication.currentUser.setNickName(user.getName());
                PaiMyAppLication.currentUser.setAvatar(user.getAvatar());

            }
        }
        Intent it = new Intent(this, InterestAcitivity.class);
        this.startActivity(it);
        finish();
    }

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_login;
    }

    /**
     * Stores the result app-wide, starts fetching the user's info, then opens MainActivity. finish
     * removes the login form from the back stack.
     */
    public void onLoginSuccess(LoginResult result) {
        PaiMyAppLication.loginResult = result;
        PaiMyAppLication.fetchUserInfo();
        this.openActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void initView() {
        popWindow = new CustomWindowPop(this);
        popWindow.setAnchorView(getWindow().getDecorView());

        // Skips the form when a stored session has a non-empty token, a current user exists and no
        // completion is pending. A pending completion (shouldComplete 1) goes to profile
        // completion instead, even when there is no user. In every other case the form stays on
        // screen.
        if (null != PaiMyAppLication.loginResult && !TextUtils.isEmpty(PaiMyAppLication.loginResult.getSessionToken()) && null != PaiMyAppLication.currentUser
                && PaiMyAppLication.loginResult.getShouldComplete() != 1) {
            onLoginSuccess(PaiMyAppLication.loginResult);
        } else if (null != PaiMyAppLication.loginResult && PaiMyAppLication.loginResult.getShouldComplete() == 1) {
            finishWithPlatformUser();
        }

        // The code field's editor action gets its own listener, built with this activity.
        mAuthCode.setOnEditorActionListener(new LoginEditorActionListener(this));
    }

    @OnClick(R.id.phone_login)
    void login() {
        doLogin();
    }

    @OnClick(R.id.auth_btn)
    void getAuthCode() {
        String tel = mTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            this.showToast("手机账号不能为空");
        } else {
            // Disabled before the request goes out, so further taps do nothing until something
            // enables the button again.
            mAuth.setEnabled(false);
            ApiServices.getPayService().getAuthCode(tel, new SendCodeCallback(this));
        }
    }

    @OnClick(R.id.iterm)
    void onClickIterm() {
        this.openActivity(ItermActivity.class);
    }

    @OnClick({R.id.wechat_login, R.id.weibo_login, R.id.qq_login})
    public void login(View v) {
        // The clicked button's view id chooses the platform. It must be selected before login
        // starts, because login uses the selected platform.
        loginManager.selectPlatform(v.getId());
        loginManager.login(this);
    }

    public void onLoginResult(LoginResult loginResult) {

        PaiMyAppLication.loginResult = loginResult;
        // A value of 1 means the profile still needs completing; in that branch the result is kept
        // only in memory and not saved.
        if (PaiMyAppLication.loginResult.getShouldComplete() == 1) {
            finishWithPlatformUser();
        } else {
            Platform platform = LoginManager.getInstance().getPlatform();
            // With no platform selected, as in phone sign-in, the result is saved through
            // PrefManager; a selected platform saves its own login info instead.
            if (null == platform) {
                PrefManager.getInstance().saveLoginResult(PaiMyAppLication.loginResult);
            } else {
                platform.saveLoginInfo();
            }
            this.onLoginSuccess(loginResult);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Platform platform = LoginManager.getInstance().getPlatform();
        platform.callbackOnActivityResult(requestCode, resultCode, data);
    }
}

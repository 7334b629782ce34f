/*
 * Screen for linking and unlinking WeChat, Weibo and QQ accounts. On start it asks the pay service
 * for the user's bound accounts. refreshBindStatus turns each listed platform's row into "nickname
 * + 解绑". Each row's button text is the only bind state: a tap either sends an unbind request or
 * starts a third-party bind through LoginManager. The third-party login result comes back through
 * onActivityResult.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.login.LoginManager;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.ThridAccount;
import com.melneren.pai_my.util.DialogUtils;

import java.util.ArrayList;

public class AccountBindActivity extends BaseActivity {

    @InjectView(R.id.wx)
    TextView mWXV;

    @InjectView(R.id.wb)
    TextView mWBV;

    @InjectView(R.id.qq)
    TextView mQQV;

    @InjectView(R.id.wx_btn)
    TextView mWX;

    @InjectView(R.id.wb_btn)
    TextView mWB;

    @InjectView(R.id.qq_btn)
    TextView mQQ;

    /**
     * Read by refreshBindStatus; nothing in this class assigns it.
     */
    ArrayList<ThridAccount> accounts;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_account;
    }

    @Override
    protected void initView() {
        DialogUtils.showProgress(this,"加载中。。。");
        loadBindings();
    }

    public void loadBindings(){
        // With no logged-in user no request is sent.
        if(PaiMyAppLication.currentUser != null){
            ApiServices.getPayService().listEx(PaiMyAppLication.currentUser.getSessionToken(),
                    new AccountBindCallback(this));
        }
    }

    public void refreshBindStatus(){
        // A null or empty list leaves every row with its layout texts, so all three stay in the
        // bind state.
        if(accounts == null || accounts.size() == 0){
            return;
        }
        for(int i = 0; i < accounts.size(); i++){
            ThridAccount account = accounts.get(i);
            // Matching uses contains, and weixin is tested first. A platform "qq" sets the QQ row
            // to "QQ（nick)" and its button to 解绑, and a platform matching none of the three is
            // ignored.
            if(account.getPlatform().contains("weixin")){
                mWXV.setText("微信（"+account.getNickname()+")");
                // This text is what onWxBindClick checks later to choose unbind over bind.
                mWX.setText("解绑");
            }else if(account.getPlatform().contains("qq")){
                mQQV.setText("QQ（"+account.getNickname()+")");
                mQQ.setText("解绑");
            }else if(account.getPlatform().contains("weibo")){
                mWBV.setText("微博（"+account.getNickname()+")");
                mWB.setText("解绑");
            }
        }
    }

    /**
     * An unbind reply for one row. Status 0 puts the row back to its unbound texts (the layout's),
     * so the next tap binds; another status shows the server's message.
     */
    void showUnbindResult(BaseData reply, TextView label, TextView button, String name) {
        if (reply != null && reply.getStatus().getCode() == 0) {
            label.setText(name);
            button.setText("绑定");
        } else {
            DialogUtils.showToast(this, reply.getStatus().getMessage());
        }
    }

    @OnClick(R.id.wx_btn)
    void onWxBindClick(){
        // The button's current text picks the action: 解绑 sends an unbind for "weixin", and any
        // other text starts a WeChat bind.
        if("解绑".equals(mWX.getText().toString())){
            ApiServices.getPayService().unBind(PaiMyAppLication.currentUser
                    .getSessionToken(), "weixin", new AccountUnbindWxCallback(this));
        }else{
            // The platform is selected before bindAccount, so the bind runs against WeChat.
            LoginManager.getInstance().selectPlatformWithBind(R.id.wechat_login, true);
            LoginManager.getInstance().bindAccount(this);
        }
    }
    @OnClick(R.id.wb_btn)
    void onWbBindClick(){
        if("解绑".equals(mWB.getText().toString())){
            ApiServices.getPayService().unBind(PaiMyAppLication.currentUser
                    .getSessionToken(), "weibo", new AccountUnbindWbCallback(this));
        }else{
            LoginManager.getInstance().selectPlatformWithBind(R.id.weibo_login, true);
            LoginManager.getInstance().bindAccount(this);
        }
    }

    @OnClick(R.id.qq_btn)
    void onQqBindClick(){
        if("解绑".equals(mQQ.getText().toString())){
            ApiServices.getPayService().unBind(PaiMyAppLication.currentUser
                    .getSessionToken(), "qq", new AccountUnbindQqCallback(this));
        }else{
            LoginManager.getInstance().selectPlatformWithBind(R.id.qq_login, true);
            LoginManager.getInstance().bindAccount(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the platform LoginManager currently holds, which lets the
        // third-party login started by bindAccount finish.
        LoginManager.getInstance().getPlatform()
                .callbackOnActivityResult(requestCode, resultCode, data);
    }
}

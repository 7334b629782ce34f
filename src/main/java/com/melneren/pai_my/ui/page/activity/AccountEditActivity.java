/*
 * Screen for viewing and changing the Alipay account. When opened it requests the current account.
 * Submit sends the typed account to the pay service, and each reply goes to its own callback.
 */
package com.melneren.pai_my.ui.page.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.util.DialogUtils;

public class AccountEditActivity extends BaseActivity {

    @InjectView(R.id.pay_account)
    EditText mEditText;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_account_edit;
    }

    @Override
    protected void initView() {
        // The toast appears before the request, and nothing here waits for the reply.
        DialogUtils.showToast(this, R.string.loading);
        ApiServices.getPayService().getAlipay(new AccountEditCallback(this));
    }

    @OnClick(R.id.submit)
    public void onSubmitClick(){
        // Empty input sends nothing, so a blank account is never submitted.
        if(!TextUtils.isEmpty(mEditText.getText())){
            String account = mEditText.getText().toString();
            ApiServices.getPayService().updateAlipay(account, new AccountSaveCallback(this));
        }
    }
}

package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Receives the QQ unbind reply. A transport failure leaves the screen as it is.
 */
class AccountBindCallback2 implements Callback<BaseData> {
    final AccountBindActivity activity;

    AccountBindCallback2(AccountBindActivity accountBindActivity) {
        this.activity = accountBindActivity;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        // Status 0: the row goes back to its unbound texts, so the next tap binds. Another status
        // shows the server's message.
        if (baseData != null && baseData.getStatus().getCode() == 0) {
            activity.mQQV.setText("QQ");
            activity.mQQ.setText("绑定");
        } else {
            DialogUtils.showToast(activity, baseData.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {

    }
}

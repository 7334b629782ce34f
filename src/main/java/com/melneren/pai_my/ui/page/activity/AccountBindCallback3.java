package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Receives the Weibo unbind reply. A transport failure leaves the screen as it is.
 */
class AccountBindCallback3 implements Callback<BaseData> {

    final AccountBindActivity activity;

    AccountBindCallback3(AccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        handleBindResult(baseData, response);
    }

    public void handleBindResult(BaseData baseData, Response response) {
        // Status 0: the row goes back to its unbound texts, so the next tap binds. Another status
        // shows the server's message.
        if (baseData != null && baseData.getStatus().getCode() == 0) {
            activity.mWBV.setText("微博");
            activity.mWB.setText("绑定");
        } else {
            DialogUtils.showToast(activity, baseData.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {

    }
}

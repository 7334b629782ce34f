package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;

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
        activity.showUnbindResult(baseData, activity.mWBV, activity.mWB, "微博");
    }

    @Override
    public void failure(RetrofitError error) {

    }
}

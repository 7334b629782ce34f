/*
 * Retrofit callback for the WeChat unbind call. On success it passes the reply, the activity's
 * mWXV and mWX fields and the label 微信 to showUnbindResult.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Receives the WeChat unbind reply. A transport failure leaves the screen as it is.
 */
class AccountUnbindWxCallback implements Callback<BaseData> {
    final AccountBindActivity activity;

    AccountUnbindWxCallback(AccountBindActivity accountBindActivity) {
        this.activity = accountBindActivity;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        // Any 2xx reply lands here, including a refusal, so the status inside baseData decides the
        // outcome.
        activity.showUnbindResult(baseData, activity.mWXV, activity.mWX, "微信");
    }

    @Override
    public void failure(RetrofitError error) {

    }
}

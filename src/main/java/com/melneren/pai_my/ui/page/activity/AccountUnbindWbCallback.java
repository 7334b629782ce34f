/*
 * Retrofit callback for the Weibo unbind call. success goes through handleUnbindResult, which
 * passes the reply, the activity's mWBV and mWB fields and the label 微博 to showUnbindResult.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Receives the Weibo unbind reply. A transport failure leaves the screen as it is.
 */
class AccountUnbindWbCallback implements Callback<BaseData> {

    final AccountBindActivity activity;

    AccountUnbindWbCallback(AccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        handleUnbindResult(baseData, response);
    }

    /**
     * The response argument is not read. Only the parsed body, including any error status returned
     * on a 2xx reply, decides what showUnbindResult shows.
     */
    public void handleUnbindResult(BaseData baseData, Response response) {
        activity.showUnbindResult(baseData, activity.mWBV, activity.mWB, "微博");
    }

    @Override
    public void failure(RetrofitError error) {

    }
}

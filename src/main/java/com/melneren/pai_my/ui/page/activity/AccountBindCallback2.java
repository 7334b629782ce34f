package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Receives an account-bind reply, but both handlers are empty, so success and failure are both
 * ignored.
 */
class AccountBindCallback2 implements Callback<BaseData> {
    final AccountBindActivity activity;

    AccountBindCallback2(AccountBindActivity accountBindActivity) {
        this.activity = accountBindActivity;
    }

    @Override
    public void success(BaseData baseData, Response response) {

    }

    @Override
    public void failure(RetrofitError error) {

    }
}

/*
 * Retrofit callback for the account save request. A zero status code refreshes the app-wide user
 * info and then shows a fixed success toast. Any other code shows the server's message, if there
 * is one.
 */
package com.melneren.pai_my.ui.page.activity;

import android.text.TextUtils;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AccountSaveCallback implements Callback<BaseData> {

    final AccountEditActivity activity;

    AccountSaveCallback(AccountEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        handleSaveResult(baseData, response);
    }

    public void handleSaveResult(BaseData baseData, Response response) {
        // Code 0 is treated as success, as in the other callbacks in this package. A non-zero code
        // with an empty message shows nothing.
        if (baseData.getStatus().getCode() == 0) {
            PaiMyAppLication.fetchUserInfo();
            DialogUtils.showToast(this.activity, "更新成功！！");
        } else if (!TextUtils.isEmpty(baseData.getStatus().getMessage())) {
            DialogUtils.showToast(this.activity, baseData.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Failures show the generic error string. This callback never touches the progress dialog.
        DialogUtils.showToast(this.activity, R.string.error);
    }
}

/*
 * Retrofit callback for a request sent from the account edit screen. On a zero status code it
 * copies the server's status message into the activity's edit field. It closes the progress dialog
 * on success and on failure.
 */
package com.melneren.pai_my.ui.page.activity;

import android.text.TextUtils;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AccountEditCallback implements Callback<BaseData> {

    final AccountEditActivity activity;

    AccountEditCallback(AccountEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        handleEditResult(baseData, response);
    }

    public void handleEditResult(BaseData baseData, Response response) {
        // A null body or an empty status message shows the server error toast. A non-empty message
        // with a non-zero code is dropped without any toast.
        if ((baseData == null) || (TextUtils.isEmpty(baseData.getStatus().getMessage()))) {
            DialogUtils.showToast(this.activity, R.string.server_error);
        } else {

            if (baseData.getStatus().getCode() == 0)
                this.activity.mEditText.setText(baseData.getStatus().getMessage());
        }
        DialogUtils.dismissProgress();
    }

    @Override
    public void failure(RetrofitError error) {

        // Network and conversion failures show the generic error string instead of a server
        // message.
        DialogUtils.showToast(this.activity, R.string.error);
        DialogUtils.dismissProgress();
    }
}

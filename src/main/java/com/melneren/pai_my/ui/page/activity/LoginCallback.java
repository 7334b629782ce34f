/*
 * Handles the reply to a login request for LoginActivity. Every outcome first dismisses the shared
 * progress dialog. The result is then either handed to the activity or shown to the user as a
 * message.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.LoginResult;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LoginCallback implements Callback<BaseData<LoginResult>> {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData<LoginResult> baseData, Response response) {
        DialogUtils.dismissProgress();
        // A null reply or a reply without a status only dismisses the progress dialog.
        if (baseData != null && baseData.getStatus() != null) {
            // Success needs both code 0 and non-null data. A code-0 reply with null data falls
            // into the else branch, which shows the server message and closes popWindow.
            if (baseData.getStatus().getCode() == 0 && baseData.getData() != null)
                activity.onLoginResult(baseData.getData());
            else {
                activity.showToast(baseData.getStatus().getMessage());
                activity.popWindow.dismiss();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.dismissProgress();
        if (error != null) {
            activity.showToast(error.getMessage());
        } else
            activity.showToast("网络错误，登录失败");
    }
}

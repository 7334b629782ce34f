/*
 * Handles the reply to a verification-code request for LoginActivity. The mAuth button is
 * re-enabled on every outcome so the user can ask again, and the result is then shown as a toast.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SendCodeCallback implements Callback<BaseData> {

    final LoginActivity activity;

    SendCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        activity.mAuth.setEnabled(true);
        if (baseData != null && baseData.getStatus()!=null &&baseData.getStatus().getCode() == 0) {
            activity.showToast("验证码请求成功");
        } else {
            // A reply without code 0 shows the server message when a status exists, otherwise a
            // fixed retry message. A RetrofitError shows its own message.
            if (baseData != null && baseData.getStatus() != null)
                activity.showToast(baseData.getStatus().getMessage());
            else
                activity.showToast("发送验证码失败，请重试");

        }
    }


    @Override
    public void failure(RetrofitError error) {
        activity.mAuth.setEnabled(true);
        if (error != null) {
            activity.showToast(error.getMessage());
        } else
            activity.showToast("发送验证码失败，请重试");
    }
}

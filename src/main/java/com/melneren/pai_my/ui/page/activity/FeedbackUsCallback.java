/*
 * Handles the server's answer to feedback sent from FeedbackUsActivity. Code 0 thanks the user and
 * closes the screen, other codes show the server's message, and a network failure shows a generic
 * error toast.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FeedbackUsCallback implements Callback<BaseData> {
    final FeedbackUsActivity activity;

    FeedbackUsCallback(FeedbackUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        // A null body shows nothing and leaves the screen open.
        if (baseData != null) {
            if (baseData.getStatus().getCode() == 0) {
                DialogUtils.showToast(activity, "我们已收到你的反馈");
                activity.finish();
            } else {
                DialogUtils.showToast(activity, baseData.getStatus().getMessage());
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(activity, "服务器错误");
    }
}

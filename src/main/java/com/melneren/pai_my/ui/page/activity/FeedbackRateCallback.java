package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FeedbackRateCallback implements Callback<BaseData> {
    final FeedbackActivity activity;

    FeedbackRateCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        // Only code 0 shows a toast and closes the screen. Other codes and network failures leave
        // it open with the server's message or an error.
        if (baseData.getStatus().getCode() == 0) {
            DialogUtils.showToast(activity, "评分成功");
            activity.finish();
        } else {
            DialogUtils.showToast(activity, baseData.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(activity, "服务器错误");
    }
}

/*
 * Handles the reply to the remind request sent by RemindClickListener and shows toasts on that
 * listener's activity. Status code 0 shows a success text, other codes show the server message,
 * and a failure shows a network error text.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RemindCallback implements Callback<BaseData> {
    final RemindClickListener clickListener;

    RemindCallback(RemindClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onRemindResult(BaseData data, Response response) {
        // A reply with no body or no status shows nothing at all.
        if(data == null || data.getStatus() == null) {
            return;
        }

        if(data.getStatus().getCode() == 0) {
            DialogUtils.showToast(clickListener.activity, "提醒成功");
        } else {
            DialogUtils.showToast(clickListener.activity, data.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(clickListener.activity, "网络错误");
    }

    @Override
    public void success(BaseData data, Response response) {
        onRemindResult(data, response);
    }
}

/*
 * Handles the reply to the publish submit request for AuctionHistoryActivity and reports through
 * the activity's handler. Status code 0 posts what 2 and finishes the activity. An error status or
 * a network failure posts what 5 with the message text in obj.
 */
package com.melneren.pai_my.ui.page.activity;

import android.os.Message;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SubmitCallback implements Callback<BaseData> {
    final AuctionHistoryActivity activity;

    SubmitCallback(AuctionHistoryActivity activity) {
        this.activity = activity;
    }

    public void onSubmitResult(BaseData data, Response response) {
        // Only this path dismisses the progress dialog directly; on failure, that is left to
        // whatever handles message 5.
        DialogUtils.dismissProgress();
        if (data.getStatus().getCode() == 0) {
            Message msg = activity.handler.obtainMessage();
            msg.what = 2;
            activity.handler.sendMessage(msg);
            activity.finish();
        } else {
            Message msg = activity.handler.obtainMessage();
            msg.what = 5;
            msg.obj = data.getStatus().getMessage();
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        Message msg = activity.handler.obtainMessage();
        msg.what = 5;
        msg.obj = error.getMessage();
        activity.handler.sendMessage(msg);
    }

    @Override
    public void success(BaseData data, Response response) {
        onSubmitResult(data, response);
    }
}

/*
 * Handles the reply to a gid request for AuctionHistoryActivity. A status code of 0 with a
 * positive gid queues GidApplyRunnable on TaskExecutor, so the image upload runs through that
 * executor. Every other outcome posts a message with what set to 5 to the activity's handler, with
 * a text in obj.
 */
package com.melneren.pai_my.ui.page.activity;

import android.os.Message;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.Gid;
import com.melneren.pai_my.manager.TaskExecutor;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class GidLoadCallback implements Callback<BaseData<Gid>> {
    final AuctionHistoryActivity activity;

    GidLoadCallback(AuctionHistoryActivity activity) {
        this.activity = activity;
    }

    public void onGidLoaded(BaseData<Gid> data, Response response) {
        if (data.getStatus().getCode() == 0) {
            Gid gid = data.getData();
            // A gid of 0 or below is refused even when the status is 0. For example, gid 0 posts
            // the text "gid 错误" and no upload starts.
            if (gid.getGid() > 0) {
                TaskExecutor.getInstance().execute(new GidApplyRunnable(this, gid));
            } else {
                Message msg = activity.handler.obtainMessage();
                msg.what = 5;
                msg.obj = "gid 错误";
                activity.handler.sendMessage(msg);
            }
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
    public void success(BaseData<Gid> data, Response response) {
        onGidLoaded(data, response);
    }
}

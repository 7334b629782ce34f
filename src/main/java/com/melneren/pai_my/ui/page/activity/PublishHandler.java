/*
 * Handler callback that turns numbered messages into UI feedback. Messages 1 and 2 toast publish
 * failure or success, 5 toasts the text carried in obj, and 4 opens the progress dialog.
 */
package com.melneren.pai_my.ui.page.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.melneren.pai_my.util.DialogUtils;

class PublishHandler implements Handler.Callback {

    final AuctionHistoryActivity activity;

    PublishHandler(AuctionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                DialogUtils.showProgress(activity, "正在发布中...");
                // Message 4 returns early so the dialog it just opened stays up. Every other
                // value, including unlisted ones, reaches dismissProgress below.
                return false;
            case 5:
                Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;
        }
        DialogUtils.dismissProgress();
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}

/*
 * Opens the auction detail page for the goods in a push message, started from the activity that
 * showed the popup. PushReceiver attaches it for type 3 messages, and it behaves the same as the
 * type 2 listener.
 */
package com.melneren.pai_my.receiver;

import android.app.Activity;
import android.content.Intent;

import com.melneren.pai_my.data.model.PushMessage;
import com.melneren.pai_my.ui.page.activity.AuctionDetailActivity;
import com.melneren.pai_my.ui.view.ActionListener;

class BiddedClickListener implements ActionListener {

    final PushReceiver receiver;
    final Activity activity;
    final PushMessage message;

    BiddedClickListener(PushReceiver receiver, Activity activity, PushMessage message) {
        this.receiver = receiver;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity, AuctionDetailActivity.class);
        intent.putExtra("ID", message.gid);
        activity.startActivity(intent);
    }

}

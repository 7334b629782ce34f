/*
 * Opens the auction payment page for the goods in a push message, started from the activity that
 * showed the popup; PushReceiver attaches it for type 4 messages.
 */
package com.melneren.pai_my.receiver;

import android.app.Activity;
import android.content.Intent;

import com.melneren.pai_my.data.model.PushMessage;
import com.melneren.pai_my.ui.page.activity.AuctionPayActivity;
import com.melneren.pai_my.ui.view.ActionListener;

class PaymentClickListener implements ActionListener {

    final PushReceiver receiver;

    final Activity activity;
    final PushMessage message;

    PaymentClickListener(PushReceiver receiver, Activity activity, PushMessage message) {
        this.receiver = receiver;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity, AuctionPayActivity.class);
        // The id goes under the key "GID", unlike the "ID" key that the type 2 and 3 listeners use
        // for the detail page.
        intent.putExtra("GID", message.gid);
        activity.startActivity(intent);
    }

}

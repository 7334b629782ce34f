/*
 * Click handler that shows a DialMenuPop with the order user's phone number, nickname and an
 * avatar loaded at size 32. It builds the popup once and reuses it on later clicks.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.weibo.image.ImageLoader;
import com.melneren.pai_my.ui.view.DialMenuPop;

class DialMenuClickListener implements View.OnClickListener {
    final AuctionPayActivity activity;

    DialMenuClickListener(AuctionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The fields are filled only when the popup is first built. If the order has not loaded by
        // the first click, the popup stays blank, and later clicks never fill it.
        if (activity.dialMenu == null) {
            activity.dialMenu = new DialMenuPop(activity);
            if(activity.order != null && activity.order.getUserInfo() != null) {
                activity.dialMenu.mTel.setText(activity.order.getUserInfo().getMobilePhoneNumber());
                activity.dialMenu.mNickname.setText(activity.order.getUserInfo().getNickName());
                ImageLoader.load(activity.order.getUserInfo().getAvatar())
                        .size(32)
                        .into(activity.dialMenu.mAvtar);
            }
        }
        activity.dialMenu.show();
    }
}

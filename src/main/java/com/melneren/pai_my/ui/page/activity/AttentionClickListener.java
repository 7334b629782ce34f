/*
 * Toggles following of the user shown on the user home screen. A follow flag of 0 or less sends
 * addFans and any other value sends cancelFans. The matching callback then updates the flag and
 * the button image.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.network.ApiServices;

class AttentionClickListener implements View.OnClickListener {
    final UserHomeActivity activity;

    AttentionClickListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.userInfo.getAttentioned() <= 0) {
            ApiServices.getPayService().addFans(this.activity.userInfo.getId(), new AddFansCallback(this));
            return;
        }

        ApiServices.getPayService().cancelFans(this.activity.userInfo.getId(), new CancelFansCallback(this));
    }
}

package com.melneren.pai_my.ui.page.activity;

import android.widget.CompoundButton;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.util.LogUtil;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final PushSettingActivity activity;

    PushSwitchListener(PushSettingActivity pushSettingActivity) {
        this.activity = pushSettingActivity;
    }

    /**
     * Every toggle, on or off, sends the same changePush request. The new checked state isChecked is
     * never passed along.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LogUtil.logDebug(this.getClass().getName(), "changed");
        ApiServices.getPayService().changePush(new PushChangeCallback(this));
    }
}

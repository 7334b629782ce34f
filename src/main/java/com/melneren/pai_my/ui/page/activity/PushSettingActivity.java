/*
 * A screen with one toggle for push settings. initView creates the toggle's listener and keeps it
 * in switchListener without attaching it. It then asks the server for the current push state
 * through PushStatusCallback.
 */
package com.melneren.pai_my.ui.page.activity;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.PushStatus;

public class PushSettingActivity extends BaseActivity {
    @InjectView(R.id.switch_btn)
    ToggleButton mButton;

    CompoundButton.OnCheckedChangeListener switchListener;
    PushStatus pushStatus;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_push_setting;
    }

    @Override
    protected void initView() {
        switchListener = new PushSwitchListener(this);
        ApiServices.getPayService().queryPush(new PushStatusCallback(this));

    }
}

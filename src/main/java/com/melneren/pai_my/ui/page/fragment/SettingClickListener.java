/*
 * Opens SettingAcitivity when the view it is attached to is clicked. The cast requires
 * MyInfoFragment to be hosted by MainActivity; any other activity throws ClassCastException.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

import com.melneren.pai_my.ui.page.activity.MainActivity;
import com.melneren.pai_my.ui.page.activity.SettingAcitivity;

class SettingClickListener implements View.OnClickListener {

    private final MyInfoFragment fragment;

    SettingClickListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity)fragment.getActivity()).openActivity(SettingAcitivity.class);
    }
}

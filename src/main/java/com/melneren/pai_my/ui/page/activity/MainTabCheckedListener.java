/*
 * Maps the checked button of the main tab RadioGroup to the fragment MainActivity should show,
 * passing one of its four fragment fields to switchFragment.
 */
package com.melneren.pai_my.ui.page.activity;

import android.widget.RadioGroup;

import com.melneren.pai_my.R;

class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {


    final MainActivity activity;

    MainTabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches none of the four tab buttons hits no case, so the shown fragment
        // stays as it is.
        switch (checkedId) {
            case R.id.focus:
                activity.switchFragment(activity.focusFragment);
                break;

            case R.id.discovery:
                activity.switchFragment(activity.discoveryFragment);
                break;

            case R.id.alarm:
                activity.switchFragment(activity.notifyFragment);
                break;

            case R.id.my_info:
                activity.switchFragment(activity.myInfoFragment);
                break;
        }
    }
}

/*
 * Turns a tab choice on the home screen into a result for the caller. Each of the four tabs sets
 * RESULT_OK with a buildMainIntent intent and closes the activity.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.Activity;
import android.widget.RadioGroup;

import com.melneren.pai_my.R;

class HomeRadioGroupListener implements RadioGroup.OnCheckedChangeListener{
    final HomeActivity activity;

    HomeRadioGroupListener(HomeActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      // Tabs map to indices 1 to 4 in the order discovery, focus, my_info, alarm. Any other id
      // leaves the activity open.
      switch (checkedId){
        case R.id.discovery:
          activity.setResult(Activity.RESULT_OK, activity.buildMainIntent(1));
          activity.finish();
          break;
        case R.id.focus:
          activity.setResult(Activity.RESULT_OK, activity.buildMainIntent(2));
          activity.finish();
          break;
        case R.id.my_info:
          activity.setResult(Activity.RESULT_OK, activity.buildMainIntent(3));
          activity.finish();
          break;
        case R.id.alarm:
          activity.setResult(Activity.RESULT_OK, activity.buildMainIntent(4));
          activity.finish();
          break;
      }
    }
}

/*
 * Drives the home screen's round seek bar. Starting a drag slides mDisc and mPost out from the
 * recorded center point, hides mCenter and loads goods. Each move turns the progress angle into a
 * minute count. Stopping slides the views back and shows mCenter again after the animation. Both
 * animation pairs are built on first use from positions the layout listeners must already have
 * stored.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.view.RoundSeekBar;
import com.melneren.pai_my.ui.view.RoundSeekBarListener;
import com.melneren.pai_my.util.LogUtil;

class HomeSeekBarListener implements RoundSeekBarListener{

  final HomeActivity activity;

  HomeSeekBarListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStartTracking() {
    if(activity.discShowAnim == null){
      // The translation runs from the center offset back to 0, so the view seems to come out of
      // mCenter. With centerX 300 and discX 100, the disc starts 200 px to the right.
      activity.discShowAnim = new TranslateAnimation(activity.centerX - activity.discX, 0, activity.centerY - activity.discY, 0);
      activity.postShowAnim = new TranslateAnimation(activity.centerX - activity.postX, 0, activity.centerY - activity.postY, 0);
    }

    activity.discShowAnim.setDuration(600);
    activity.postShowAnim.setDuration(600);
    activity.mDisc.startAnimation(activity.discShowAnim);
    activity.mPost.startAnimation(activity.postShowAnim);

    activity.mPost.setVisibility(View.VISIBLE);
    activity.mDisc.setVisibility(View.VISIBLE);
    activity.mCenter.setVisibility(View.INVISIBLE);

    activity.loadGoods();

    LogUtil.logDebug("HomeAcitivity", "button released");

    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.mRadioGroup.getLayoutParams();
    // A zero bottom margin lays the radio group at the bottom. onStopTracking moves it below the
    // edge by bottom_height.
    lp.bottomMargin = 0;
  }

  @Override
  public void onProgressChanged(RoundSeekBar seekBar, int progress, boolean fromUser) {
    // a jump of more than half a turn means the progress wrapped around; a reset's jump to 0 is
    // no wrap
    int angle = progress - activity.lastProgress;
    // Example: lastProgress 350 and progress 5 give angle -345, a forward wrap, so stepCount rises
    // by one. A move from 5 to 350 gives +345 and steps back.
    if(!fromUser && Math.abs(angle) > 180){
      if(angle < 0){
        activity.stepCount += 1;
      }else {
        activity.stepCount -= 1;
      }
    }
    if(activity.stepCount < 0){
      activity.stepCount = 0;
    }

    // fromUser carries RoundSeekBar's resetting flag: the change resetToStart makes sets
    // totalMinutes to 0. Changes from a drag compute it.
    if(fromUser) {
      activity.totalMinutes = 0;
    }else{
      // Each 6 degrees is one minute, and the +3 rounds to the nearest minute. stepCount 1 and
      // progress 45 give (360 + 45 + 3) / 6 = 68.
      activity.totalMinutes = (activity.stepCount * 360 + progress + 3) / 6;
    }
    activity.lastProgress = progress;

    activity.updateCountdown();
  }

  @Override
  public void onStopTracking() {
    if(activity.discHideAnim == null) {
      activity.discHideAnim = new TranslateAnimation(0, activity.centerX - activity.discX, 0,
              activity.centerY - activity.discY);
      activity.postHideAnim = new TranslateAnimation(0, activity.centerX - activity.postX, 0,
              activity.centerY - activity.postY);
    }

    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.mRadioGroup.getLayoutParams();
    lp.bottomMargin = -activity.getResources().getDimensionPixelSize(R.dimen.bottom_height);

    LogUtil.logDebug("HomeActivity", "ox:" + activity.centerX + "oy:" + activity.centerY + "nx:" +
            activity.discX + "ny:" + activity.discY + "nx1:" + activity.postX + "ny1:" + activity.postY);
    activity.discHideAnim.setDuration(400);
    activity.postHideAnim.setDuration(400);

    // Only views that are still visible animate back, so a second stop does not replay the hide.
    if(activity.mPost.getVisibility() == View.VISIBLE) {
      activity.mPost.startAnimation(activity.postHideAnim);
    }
    if(activity.mDisc.getVisibility() == View.VISIBLE) {
      activity.mDisc.startAnimation(activity.discHideAnim);
    }

    activity.mPost.setVisibility(View.INVISIBLE);
    activity.mDisc.setVisibility(View.INVISIBLE);
    // The 400 ms delay matches the hide duration, so mCenter reappears as the views reach it.
    activity.mCenter.postDelayed(new HomeCenterShowRunnable(this), 400);

    LogUtil.logDebug("HomeAcitivity", "button down");
  }
}

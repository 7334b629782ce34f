/*
 * Lets the user build a duration in minutes, shown as two-digit day, hour and minute counters, and
 * uses it to query goods and to open the tag feed or auction history. Clicks on day and hour
 * digits add 24 hours or one hour and redraw the counters, while resetCounter zeroes them.
 * initView resets first, then attaches layout, seek-bar, radio-group and reset listeners, each a
 * separate class built with this activity.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weibo.image.a_2;
import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.ui.view.RoundSeekBar;
import com.melneren.pai_my.ui.view.RoundSeekBarListener;

public class HomeActivity extends BaseActivity {

    /**
     * Package-private coordinates, readable and writable by other classes in this package such as
     * the listeners built with this activity; none of this class's own methods sets them.
     */
    float discX;
    float discY;
    float postX;
    float postY;
    float centerX;
    float centerY;

    @InjectView(R.id.nav_bar)
    RadioGroup mRadioGroup;
    @InjectView(R.id.post)
    ImageButton mImageButton;
    @InjectView(R.id.round_button)
    RoundSeekBar mRoundSeekBar;
    @InjectView(R.id.post_btn)
    Button mPost;
    @InjectView(R.id.discovery_btn)
    Button mDisc;
    @InjectView(R.id.anim_btn)
    ImageView mCenter;
    @InjectView(R.id.day_1)
    TextView mDay1;
    @InjectView(R.id.day_2)
    TextView mDay2;
    @InjectView(R.id.hour_1)
    TextView mHour1;
    @InjectView(R.id.hour_2)
    TextView mHour2;
    @InjectView(R.id.minute_1)
    TextView mMinute1;
    @InjectView(R.id.minute_2)
    TextView mMinute2;
    @InjectView(R.id.user_photo)
    ImageView mPhoto;
    @InjectView(R.id.name)
    TextView mName;
    @InjectView(R.id.content)
    TextView mContent;

    Animation discHideAnim;
    Animation postHideAnim;
    Animation discShowAnim;
    Animation postShowAnim;
    GoodsData goods;

    /**
     * totalMinutes is the single source for the counter display, the tag title, the history extra
     * and the goods query; stepCount tracks the same total in hours when changed by addDay and
     * addHour.
     */
    int totalMinutes = 0;
    int lastProgress = 0;
    int stepCount = 0;
    private RoundSeekBarListener seekBarListener;

    Intent buildMainIntent(int resId) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("DATA", resId);
        return intent;
    }

    @OnClick({R.id.day_1, R.id.day_2})
    void addDay() {
        totalMinutes += 24 * 60;
        stepCount+=24;
        updateCountdown();
    }

    @OnClick({R.id.hour_1, R.id.hour_2})
    void addHour() {
        totalMinutes += 60;
        stepCount++;
        updateCountdown();
    }

    @OnClick(R.id.discovery_btn)
    public void showTag() {
        Intent intent = new Intent(HomeActivity.this, GenericFeedActivity.class);
        // For 90 minutes the title becomes #90分钟#, and TYPE_DATA carries the same number as a
        // string; finish then closes this screen.
        String title = "#" + totalMinutes + "分钟#";
        intent.putExtra("TITLE", title);
        intent.putExtra("TYPE", "tag");
        intent.putExtra("TYPE_DATA", "" + totalMinutes);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.post_btn)
    public void showHistory() {
        Intent intent = new Intent(HomeActivity.this, AuctionHistoryActivity.class);
        // TIME is sent as an int, unlike TYPE_DATA above, and this screen is closed as well.
        intent.putExtra("TIME", totalMinutes);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.user_photo, R.id.name, R.id.content, R.id.round2})
    public void goDetail() {
        // With no goods loaded the tap does nothing; otherwise the detail screen opens on top and
        // this one stays.
        if (goods != null) {
            Intent intent = new Intent(HomeActivity.this, AuctionDetailActivity.class);
            intent.putExtra("DATA", goods);
            startActivity(intent);
        }
    }

    /**
     * Splits totalMinutes into minutes within the hour, hours within the day and whole days, each
     * as two digits. For 1530: 1530 % 60 = 30 gives 3,0; 1530 / 60 = 25 and 25 % 24 = 1 gives 0,1;
     * 25 / 24 = 1 gives 0,1.
     */
    final void updateCountdown() {
        int minutes;
        int hours;
        int days;

        // Update minutes
        minutes = totalMinutes % 60;
        int minute1 = minutes / 10;
        int minute2 = minutes % 10;
        mMinute1.setText("" + minute1);
        mMinute2.setText("" + minute2);

        // Update hours
        hours = totalMinutes / 60;
        hours = hours % 24;
        int hour1 = hours / 10;
        int hour2 = hours % 10;
        mHour1.setText("" + hour1);
        mHour2.setText("" + hour2);

        // Update days
        days = totalMinutes / 60;
        days = days / 24;
        int day1 = days / 10;
        int day2 = days % 10;
        mDay1.setText("" + day1);
        mDay2.setText("" + day2);
        // Leading zero units are greyed: minute digits only when the whole value is zero, hour
        // digits when days and hours are zero, day digits when days are zero; anything else is
        // black.
        if (day1 == 0 && day2 == 0 && hour1 == 0 && hour2 == 0 && minute1 == 0 && minute2 == 0) {
            mMinute1.setTextColor(Color.parseColor("#999999"));
        } else {
            mMinute1.setTextColor(Color.parseColor("#000000"));
        }

        if (day1 == 0 && day2 == 0 && hour1 == 0 && hour2 == 0 && minute1 == 0 && minute2 == 0) {
            mMinute2.setTextColor(Color.parseColor("#999999"));
        } else {
            mMinute2.setTextColor(Color.parseColor("#000000"));
        }
        if (day1 == 0 && day2 == 0 && hour1 == 0 && hour2 == 0) {
            mHour1.setTextColor(Color.parseColor("#999999"));
        } else {
            mHour1.setTextColor(Color.parseColor("#000000"));
        }
        if (day1 == 0 && day2 == 0 && hour1 == 0 && hour2 == 0) {
            mHour2.setTextColor(Color.parseColor("#999999"));
        } else {
            mHour2.setTextColor(Color.parseColor("#000000"));
        }
        if (day1 == 0 && day2 == 0) {
            mDay1.setTextColor(Color.parseColor("#999999"));
        } else {
            mDay1.setTextColor(Color.parseColor("#000000"));
        }
        if (day1 == 0 && day2 == 0) {
            mDay2.setTextColor(Color.parseColor("#999999"));
        } else {
            mDay2.setTextColor(Color.parseColor("#000000"));
        }
    }

    final void bindGoods() {
        if (goods != null) {
            // Avatar, title and description come from goods; with goods null the views keep their
            // current content.
            a_2.a(goods.getUserInfo().getAvatar()).d(32).a(mPhoto);
            mName.setText(goods.getTitle());
            mContent.setText(goods.getDesc());
        }
    }

    final void resetCounter() {
        // Sets the digits to 0 directly without updateCountdown, so their text colours stay as
        // they were.
        mDay2.setText("0");
        mDay1.setText("0");
        mMinute1.setText("0");
        mMinute2.setText("0");

        mHour2.setText("0");
        mHour1.setText("0");

        totalMinutes = 0;
        stepCount = 0;
        mRoundSeekBar.resetToStart();
        mPost.setVisibility(View.INVISIBLE);
        mDisc.setVisibility(View.INVISIBLE);
        mCenter.setVisibility(View.VISIBLE);
    }

    final void loadGoods() {
        // Sends the city code and coordinates from PaiMyAppLication with totalMinutes as a string;
        // the answer arrives later in HomeGoodsCallback, not as a return value.
        ApiServices.getPayService().getGoods(PaiMyAppLication.cityCode, "time", String.valueOf(totalMinutes),PaiMyAppLication.cityLongitude,PaiMyAppLication.cityLatitude,1,1,"publishTime", new HomeGoodsCallback(this));
    }

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // Resetting before the listeners are attached starts the counters, seek bar and buttons
        // from a known zero state.
        resetCounter();

        mCenter.getViewTreeObserver().addOnGlobalLayoutListener(
                new HomeCenterLayoutListener(this));

        mDisc.getViewTreeObserver().addOnGlobalLayoutListener(
                new HomeDiscLayoutListener(this));

        mPost.getViewTreeObserver().addOnGlobalLayoutListener(new HomePostLayoutListener(this));

        seekBarListener = new HomeSeekBarListener(this);
        mRoundSeekBar.setSeekBarChangeListener(seekBarListener);

        mRadioGroup.setOnCheckedChangeListener(new HomeRadioGroupListener(this));
        mImageButton.setOnClickListener(new HomeResetClickListener(this));
    }


}

/*
 * Binds HomeActivity's fifteen view fields from the layout and attaches click listeners to ten
 * views, nine of them fields plus round2, each listener a separate class given this injector and
 * the target. findRequiredView fails with the quoted description when an id is missing, and
 * castView fails the same way when the view is not the field's type. reset clears only the fields;
 * the listeners stay on the views.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class HomeActivity$$ViewInjector<T extends HomeActivity> implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        View view;
        // nav_bar, post and round_button are stored for the activity's own setup and get no
        // listener here.
        view = finder.findRequiredView(source, R.id.nav_bar, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.nav_bar, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, R.id.post, "field 'mImageButton'");
        target.mImageButton = finder.castView(view, R.id.post, "field 'mImageButton'");
        view = finder.findRequiredView(source, R.id.round_button, "field 'mRoundSeekBar'");
        target.mRoundSeekBar = finder.castView(view, R.id.round_button, "field 'mRoundSeekBar'");
        view = finder.findRequiredView(source, R.id.post_btn, "field 'mPost' and method 'post'");
        target.mPost = finder.castView(view, R.id.post_btn, "field 'mPost'");
        // The listener goes on the same view object that was just cast into mPost, so the field
        // and the clickable view are one widget.
        view.setOnClickListener(new HomeHistoryClickListener(this, target));
        view = finder.findRequiredView(source, R.id.discovery_btn, "field 'mDisc' and method 'discovery'");
        target.mDisc = finder.castView(view, R.id.discovery_btn, "field 'mDisc'");
        view.setOnClickListener(new HomeTagClickListener(this, target));
        view = finder.findRequiredView(source, R.id.anim_btn, "field 'mCenter'");
        target.mCenter = finder.castView(view, R.id.anim_btn, "field 'mCenter'");
        // Both day digits and both hour digits are clickable, each with its own listener class,
        // while the minute digits below get a field only.
        view = finder.findRequiredView(source, R.id.day_1, "field 'mDay1' and method 'addDay'");
        target.mDay1 = finder.castView(view, R.id.day_1, "field 'mDay1'");
        view.setOnClickListener(new HomeAddDayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.day_2, "field 'mDay2' and method 'addDay'");
        target.mDay2 = finder.castView(view, R.id.day_2, "field 'mDay2'");
        view.setOnClickListener(new HomeAddDayAltClickListener(this, target));
        view = finder.findRequiredView(source, R.id.hour_1, "field 'mHour1' and method 'addHour'");
        target.mHour1 = finder.castView(view, R.id.hour_1, "field 'mHour1'");
        view.setOnClickListener(new HomeAddHourClickListener(this, target));
        view = finder.findRequiredView(source, R.id.hour_2, "field 'mHour2' and method 'addHour'");
        target.mHour2 = finder.castView(view, R.id.hour_2, "field 'mHour2'");
        view.setOnClickListener(new HomeAddHourAltClickListener(this, target));
        view = finder.findRequiredView(source, R.id.minute_1, "field 'mMinute1'");
        target.mMinute1 = finder.castView(view, R.id.minute_1, "field 'mMinute1'");
        view = finder.findRequiredView(source, R.id.minute_2, "field 'mMinute2'");
        target.mMinute2 = finder.castView(view, R.id.minute_2, "field 'mMinute2'");
        // The photo, name and content views and round2 each get their own listener class, all
        // described as the goDetail method in the failure text.
        view = finder.findRequiredView(source, R.id.user_photo, "field 'mPhoto' and method 'goDetail'");
        target.mPhoto = finder.castView(view, R.id.user_photo, "field 'mPhoto'");
        view.setOnClickListener(new HomePhotoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.name, "field 'mName' and method 'goDetail'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view.setOnClickListener(new HomeNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.content, "field 'mContent' and method 'goDetail'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
        view.setOnClickListener(new HomeContentClickListener(this, target));
        // round2 is looked up only for its listener, so no field holds it and reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.round2, "method 'goDetail'");
        view.setOnClickListener(new HomeRound2ClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        target.mRadioGroup = null;
        target.mImageButton = null;
        target.mRoundSeekBar = null;
        target.mPost = null;
        target.mDisc = null;
        target.mCenter = null;
        target.mDay1 = null;
        target.mDay2 = null;
        target.mHour1 = null;
        target.mHour2 = null;
        target.mMinute1 = null;
        target.mMinute2 = null;
        target.mPhoto = null;
        target.mName = null;
        target.mContent = null;
    }
}

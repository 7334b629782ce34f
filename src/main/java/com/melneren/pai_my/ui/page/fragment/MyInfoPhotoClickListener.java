/*
 * Debounced click binding that sends MyInfoFragment's photo taps to the rating action.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to onRatingClick on the target. Debouncing drops rapid repeat
 * clicks.
 */
class MyInfoPhotoClickListener extends DebouncingOnClickListener {

    /**
     * Kept with the target as the binding's context; doClick only calls the target.
     */
    final MyInfoFragment$$ViewInjector injector;

    final MyInfoFragment target;

    MyInfoPhotoClickListener(MyInfoFragment$$ViewInjector injector, MyInfoFragment target) {
        super();
        this.injector = injector;
        this.target = target;
    }

    /**
     * The view is ignored, so photo and tag taps share one handler.
     */
    @Override
    public void doClick(View view) {
        target.onRatingClick();
    }
}

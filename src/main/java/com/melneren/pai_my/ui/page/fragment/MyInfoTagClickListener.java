/*
 * Debounced click binding that sends MyInfoFragment's tag taps to the fragment.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that also forwards to onRatingClick, so two views share the rating action.
 */
class MyInfoTagClickListener extends DebouncingOnClickListener {

    /**
     * Kept with the target as the binding's context; doClick only calls the target.
     */
    final MyInfoFragment$$ViewInjector injector;

    final MyInfoFragment target;

    MyInfoTagClickListener(MyInfoFragment$$ViewInjector injector, MyInfoFragment target) {
        super();
        this.injector = injector;
        this.target = target;
    }

    /**
     * The clicked view is ignored, so tag and photo share the rating action.
     */
    @Override
    public void doClick(View view) {
        target.onRatingClick();
    }
}

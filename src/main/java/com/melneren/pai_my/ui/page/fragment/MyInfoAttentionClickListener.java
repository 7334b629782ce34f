/*
 * Debounced click binding that sends MyInfoFragment's attention count taps to the fragment.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to onAttentionClick. Debouncing drops rapid repeat clicks.
 */
class MyInfoAttentionClickListener extends DebouncingOnClickListener {

    /**
     * Kept with the target as the binding's context; doClick only calls the target.
     */
    final MyInfoFragment$$ViewInjector injector;

    final MyInfoFragment target;

    MyInfoAttentionClickListener(MyInfoFragment$$ViewInjector injector, MyInfoFragment target) {
        super();
        this.injector = injector;
        this.target = target;
    }

    /**
     * The clicked view is ignored; only the fragment's handler runs.
     */
    @Override
    public void doClick(View view) {
        target.onAttentionClick();
    }
}

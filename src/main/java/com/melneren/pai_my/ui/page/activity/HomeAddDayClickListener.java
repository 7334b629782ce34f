/*
 * Forwards a click on its bound view to HomeActivity.addDay, and the DebouncingOnClickListener
 * base ignores repeats until its re-enable post runs.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeAddDayClickListener extends DebouncingOnClickListener {
    final HomeActivity$$ViewInjector injector;
    final HomeActivity activity;

    HomeAddDayClickListener(HomeActivity$$ViewInjector injector, HomeActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.addDay();
    }
}

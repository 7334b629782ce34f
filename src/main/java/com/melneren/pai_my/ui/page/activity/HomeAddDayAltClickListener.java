/*
 * Sends a click on its bound view to HomeActivity.addDay, as HomeAddDayClickListener does for its
 * own view; the debouncing base drops fast repeats.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeAddDayAltClickListener extends DebouncingOnClickListener {
    final HomeActivity$$ViewInjector injector;
    final HomeActivity activity;

    HomeAddDayAltClickListener(HomeActivity$$ViewInjector injector, HomeActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.addDay();
    }
}

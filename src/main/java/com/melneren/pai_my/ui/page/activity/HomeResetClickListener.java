/*
 * Unlike the Butter Knife bindings in this package, it takes no injector and is built from the
 * activity alone. The clicked view is ignored.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

/**
 * A plain click listener with no debounce. Every tap calls resetCounter.
 */
class HomeResetClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeResetClickListener(HomeActivity activity) {
    this.activity = activity;
  }

    @Override
    public void onClick(View view) {
        activity.resetCounter();
    }

}

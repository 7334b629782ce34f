package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler bound by the view injector; it forwards to onWbBindClick.
 */
class BindClickListener extends DebouncingOnClickListener {
    final AccountBindActivity$$ViewInjector injector;
    final AccountBindActivity activity;

    BindClickListener(AccountBindActivity$$ViewInjector injector, AccountBindActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onWbBindClick();
    }
}

/*
 * Debouncing click handler that forwards each accepted click to the add tag activity's
 * onCancelClick.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddTagClickListener extends DebouncingOnClickListener {
    final AddTagActivity$$ViewInjector injector;
    final AddTagActivity activity;

    AddTagClickListener(AddTagActivity$$ViewInjector injector, AddTagActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCancelClick();
    }
}

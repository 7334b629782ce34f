/*
 * Debounced click binding for UserHomeActivity's photo, which opens the rating action rather than
 * a photo action.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife binding that forwards a debounced click to onRatingClick.
 */
class UserHomePhotoClickListener extends DebouncingOnClickListener {
    final UserHomeActivity$$ViewInjector injector;
    final UserHomeActivity activity;

    UserHomePhotoClickListener(UserHomeActivity$$ViewInjector injector, UserHomeActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    /**
     * The clicked view is not read; every accepted click runs onRatingClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.onRatingClick();
    }
}

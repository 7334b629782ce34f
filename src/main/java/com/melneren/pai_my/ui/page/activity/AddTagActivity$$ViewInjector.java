/*
 * Butter Knife injector for AddTagActivity. It stores the tag list and the search input, and sends
 * debounced clicks on the cancel view to onCancelClick. reset nulls the stored fields.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.pai_my.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AddTagActivity$$ViewInjector<T extends com.melneren.pai_my.ui.page.activity.AddTagActivity> implements butterknife.ButterKnife.Injector<T> {
    @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.input, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.input, "field 'mEditText'");
        // Cancel only gets a listener; no field holds it.
        view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onCancelClick();
                    }
                });
    }

    @Override public void reset(T target) {
        target.mListView = null;
        target.mEditText = null;
    }
}

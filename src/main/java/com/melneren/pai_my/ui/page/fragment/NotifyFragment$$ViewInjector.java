/*
 * Binds NotifyFragment's radio group and list view from the inflated layout, and sets them to null
 * again on reset. BaseLayoutFragment drives both steps through ButterKnife.inject and
 * ButterKnife.reset. findRequiredView fails with a message naming the field if an id is missing
 * from the layout.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melneren.pai_my.R;

public class NotifyFragment$$ViewInjector<T extends NotifyFragment>
implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.radiobuttons, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.radiobuttons, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    }

    @Override
    public void reset(T target) {
        target.mRadioGroup = null;
        target.mListView = null;
    }
}

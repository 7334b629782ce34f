/*
 * Binds InterestAcitivity's recycler view into its field and attaches separate listener classes to
 * the ok and cancel views, which have no fields. reset therefore clears only mRecyclerView; a
 * missing or mistyped view makes inject fail with the quoted description.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class InterestAcitivity$$ViewInjector<T extends InterestAcitivity> implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ok, "method 'ok'");
        view.setOnClickListener(new InterestOkClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
        view.setOnClickListener(new InterestCancelClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
    }
}

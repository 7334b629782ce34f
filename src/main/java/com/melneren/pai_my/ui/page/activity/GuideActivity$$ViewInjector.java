/*
 * Wires GuideActivity's pager and page indicator from the layout: inject looks up each required
 * view by id and casts it into the matching field, and reset nulls both fields so the activity
 * stops holding those views.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class GuideActivity$$ViewInjector<T extends GuideActivity> implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    }

    @Override
    public void reset(T target) {
        target.mViewPager = null;
        target.mIndicator = null;
    }

}

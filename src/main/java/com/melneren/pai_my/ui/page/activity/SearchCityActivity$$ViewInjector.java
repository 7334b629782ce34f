/*
 * Binds SearchCityActivity's list, input box and submit button from the layout to the activity's
 * fields through ButterKnife's Finder, and clears them again in reset.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class SearchCityActivity$$ViewInjector<T extends SearchCityActivity 
 >
implements Injector<T>
{
@Override
public void inject(Finder finder, final T target, Object source) {
target.mListView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'mListView'"), R.id.listview, "field 'mListView'");
target.mEditText = finder.castView(finder.findRequiredView(source, R.id.input, "field 'mEditText'"), R.id.input, "field 'mEditText'");
View view;
// The submit view is kept in a local because it fills mButton and also gets a click listener. That
// listener is built with this injector and the target activity.
view = finder.findRequiredView(source, R.id.submit, "field 'mButton' and method 'cancel'");
target.mButton = finder.castView(view, R.id.submit, "field 'mButton'");
view.setOnClickListener(new SearchCityClickListener(this, target));
}

@Override
public void reset(T target) {
target.mListView = null;
target.mEditText = null;
target.mButton = null;
}
}

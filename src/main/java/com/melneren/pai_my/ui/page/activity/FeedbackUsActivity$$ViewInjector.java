/*
 * Binds the content EditText to mEditText and attaches a FeedbackUsClickListener, built from this
 * injector and the activity, to the submit view; reset clears only mEditText.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class FeedbackUsActivity$$ViewInjector<T extends FeedbackUsActivity> implements Injector<T> {
	@Override public void inject(final Finder finder, final T target, Object source) {
		View view;
		// Throws with the quoted name if content is missing or can't be cast to the field's type.
		view = finder.findRequiredView(source, R.id.content, "field 'mEditText'");
		target.mEditText = finder.castView(view, R.id.content, "field 'mEditText'");
		view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
		view.setOnClickListener(new FeedbackUsClickListener(this, target));
	}

	@Override public void reset(T target) {
		target.mEditText = null;
	}
}

/*
 * Binds FeedbackActivity's six RatingBar fields to rating1 through rating6 and attaches a
 * FeedbackSubmitClickListener, built from this injector and the activity, to the submit view;
 * reset clears the six fields and leaves the listener in place.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class FeedbackActivity$$ViewInjector<T extends FeedbackActivity> implements Injector<T> {
	@Override public void inject(final Finder finder, final T target, Object source) {
		View view;
		// Each lookup throws with the quoted field name when the id is missing or the view can't
		// be cast to the field's type.
		view = finder.findRequiredView(source, R.id.rating1, "field 'mYq'");
		target.mYq = finder.castView(view, R.id.rating1, "field 'mYq'");
		view = finder.findRequiredView(source, R.id.rating2, "field 'mNc'");
		target.mNc = finder.castView(view, R.id.rating2, "field 'mNc'");
		view = finder.findRequiredView(source, R.id.rating3, "field 'mWy'");
		target.mWy = finder.castView(view, R.id.rating3, "field 'mWy'");
		view = finder.findRequiredView(source, R.id.rating4, "field 'mWl'");
		target.mWl = finder.castView(view, R.id.rating4, "field 'mWl'");
		view = finder.findRequiredView(source, R.id.rating5, "field 'mXqx'");
		target.mXqx = finder.castView(view, R.id.rating5, "field 'mXqx'");
		view = finder.findRequiredView(source, R.id.rating6, "field 'mZkw'");
		target.mZkw = finder.castView(view, R.id.rating6, "field 'mZkw'");
		// The submit view is looked up only to attach its listener and is not stored on the
		// activity.
		view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
		view.setOnClickListener(new FeedbackSubmitClickListener(this, target));
	}

	@Override public void reset(T target) {
		target.mYq = null;
		target.mNc = null;
		target.mWy = null;
		target.mWl = null;
		target.mXqx = null;
		target.mZkw = null;
	}
}

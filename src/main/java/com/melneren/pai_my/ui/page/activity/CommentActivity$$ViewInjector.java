/*
 * ButterKnife.inject finds this class by the activity's name and fills CommentActivity's five view
 * fields from the inflated layout; reset sets the same five fields back to null.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class CommentActivity$$ViewInjector<T extends CommentActivity> implements Injector<T> {
	@Override public void inject(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws with the quoted field name when the id is missing, and castView
		// does the same when the view's type doesn't match the field.
		view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.comment, "field 'mComment'");
		target.mComment = finder.castView(view, R.id.comment, "field 'mComment'");
		view = finder.findRequiredView(source, R.id.input, "field 'mEditText'");
		target.mEditText = finder.castView(view, R.id.input, "field 'mEditText'");
		view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mLayout'");
		target.mLayout = finder.castView(view, R.id.swipeLayout, "field 'mLayout'");
		view = finder.findRequiredView(source, R.id.reply, "field 'mReply'");
		target.mReply = finder.castView(view, R.id.reply, "field 'mReply'");
	}

	@Override public void reset(T target) {
		target.mListView = null;
		target.mComment = null;
		target.mEditText = null;
		target.mLayout = null;
		target.mReply = null;
	}
}

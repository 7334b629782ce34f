/*
 * ButterKnife injector that binds CustomWindowPop's image and close views and routes debounced
 * close clicks to onCloseClicked, while reset sets both fields back to null.
 */
package com.melneren.pai_my.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.pai_my.R;

public class CustomWindowPop$$ViewInjector<T extends CustomWindowPop> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's declared type, so the layout element with
    // this id must be of that type or injection fails.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.close, "field 'mClose' and method 'send'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View v) {
          target.onCloseClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.mImage = null;
    target.mClose = null;
  }
}

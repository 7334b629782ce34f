/*
 * ButterKnife injector that binds CashInputMenuPop's four view fields from the inflated popup
 * layout and wires the submit and close buttons to their click handlers. inject must run before
 * the popup's handlers touch these fields, and reset sets every field back to null.
 */
package com.melneren.pai_my.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.pai_my.R;

public class CashInputMenuPop$$ViewInjector<T extends CashInputMenuPop> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found, so each bound id must exist in the view
    // hierarchy held by source.
    view = finder.findRequiredView(source, R.id.cash, "field 'mCash'");
    target.mCash = finder.castView(view, R.id.cash, "field 'mCash'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'click'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View v) {
          target.onSubmitClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.body, "field 'mBody'");
    target.mBody = finder.castView(view, R.id.body, "field 'mBody'");
    view = finder.findRequiredView(source, R.id.close, "field 'mClose' and method 'cancel'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View v) {
          target.onCloseClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.mCash = null;
    target.mSubmit = null;
    target.mBody = null;
    target.mClose = null;
  }
}

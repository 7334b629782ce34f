/*
 * ButterKnife injector that binds DialMenuPop's six view fields and attaches debounced click
 * listeners that send dial taps to onDialClicked and cancel taps to onCancelClicked. reset sets
 * all six fields back to null.
 */
package com.melneren.pai_my.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.pai_my.R;

public class DialMenuPop$$ViewInjector<T extends DialMenuPop> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avtar, "field 'mAvtar'");
    target.mAvtar = finder.castView(view, R.id.avtar, "field 'mAvtar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider field is a plain View, so it is assigned directly without castView.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.tel, "field 'mTel'");
    target.mTel = finder.castView(view, R.id.tel, "field 'mTel'");
    // The view variable is reused, so the listener below attaches to the dial button looked up
    // here, and reordering these lines would attach it to a different view.
    view = finder.findRequiredView(source, R.id.dial, "field 'mDial' and method 'dial'");
    target.mDial = finder.castView(view, R.id.dial, "field 'mDial'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View v) {
          target.onDialClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View v) {
          target.onCancelClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.mAvtar = null;
    target.mNickname = null;
    target.mDivider = null;
    target.mTel = null;
    target.mDial = null;
    target.mCancel = null;
  }
}

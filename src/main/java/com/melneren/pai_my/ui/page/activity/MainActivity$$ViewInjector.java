/*
 * Binds MainActivity's bottom navigation group and post button by resource id, and sends clicks on
 * the post button to a listener built from this injector and the target. reset drops both
 * references.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.nav_bar, "field 'mRadioGroup'");
    // The post view is stored as mImageButton and is also the view that receives the click
    // listener.
    view = finder.findRequiredView(source, R.id.post, "field 'mImageButton' and method 'post'");
    target.mImageButton = finder.castView(view, R.id.post, "field 'mImageButton'");
    view.setOnClickListener(
      new MainPostClickListener(
        this,
        target
      )
    );
  }

  @Override public void reset(T target) {
    target.mRadioGroup = null;
    target.mImageButton = null;
  }
}

/*
 * Debounced back-button click for ImageViewActivity. DebouncingOnClickListener filters rapid
 * repeat taps, and each accepted tap calls quit.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageViewBackClickListener extends DebouncingOnClickListener {
  final ImageViewActivity$$ViewInjector injector;
  final ImageViewActivity activity;

  ImageViewBackClickListener(ImageViewActivity$$ViewInjector injector, ImageViewActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.quit();
  }
}

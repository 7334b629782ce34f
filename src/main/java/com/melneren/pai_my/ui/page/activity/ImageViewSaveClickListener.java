/*
 * DebouncingOnClickListener drops further taps until it re-enables itself on the next main-thread
 * pass, so a quick double tap starts one save rather than two.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls onDownloadClick, the save action on ImageViewActivity.
 */
class ImageViewSaveClickListener extends DebouncingOnClickListener {
  final ImageViewActivity$$ViewInjector injector;
  final ImageViewActivity activity;

  ImageViewSaveClickListener(ImageViewActivity$$ViewInjector injector, ImageViewActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onDownloadClick();
  }
}

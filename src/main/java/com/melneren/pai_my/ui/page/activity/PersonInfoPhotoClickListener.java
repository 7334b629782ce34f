/*
 * Built by PersonInfoActivity$$ViewInjector with one activity instance. Each click that passes the
 * debounce runs the photo handler on that activity, on the thread that delivers the click.
 */
package com.melneren.pai_my.ui.page.activity;

/**
 * Debounced click handler forwarding every click to PersonInfoActivity.onPhotoClick; the clicked
 * view is ignored.
 */
class PersonInfoPhotoClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PersonInfoActivity$$ViewInjector injector;
  final PersonInfoActivity activity;

  PersonInfoPhotoClickListener(PersonInfoActivity$$ViewInjector injector, PersonInfoActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.onPhotoClick();
  }
}

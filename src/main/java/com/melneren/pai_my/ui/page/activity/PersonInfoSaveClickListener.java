/*
 * Built by PersonInfoActivity$$ViewInjector with one activity instance. The debounce keeps a rapid
 * double tap from calling the save handler twice in one burst.
 */
package com.melneren.pai_my.ui.page.activity;

/**
 * Debounced click handler forwarding every click to PersonInfoActivity.onSaveClick; the clicked
 * view is ignored.
 */
class PersonInfoSaveClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PersonInfoActivity$$ViewInjector injector;
  final PersonInfoActivity activity;

  PersonInfoSaveClickListener(PersonInfoActivity$$ViewInjector injector, PersonInfoActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.onSaveClick();
  }
}

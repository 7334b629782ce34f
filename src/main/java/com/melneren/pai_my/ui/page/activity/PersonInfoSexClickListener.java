/*
 * Built by PersonInfoActivity$$ViewInjector with one activity instance. Each click that passes the
 * debounce runs the sex handler on that activity.
 */
package com.melneren.pai_my.ui.page.activity;

/**
 * Debounced click handler forwarding every click to PersonInfoActivity.onSexClick; the clicked
 * view is ignored.
 */
class PersonInfoSexClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PersonInfoActivity$$ViewInjector injector;
  final PersonInfoActivity activity;

  PersonInfoSexClickListener(PersonInfoActivity$$ViewInjector injector, PersonInfoActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.onSexClick();
  }
}

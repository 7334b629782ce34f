/*
 * Built by PersonInfoActivity$$ViewInjector with one activity instance. Each click that passes the
 * debounce runs the tel handler on that activity.
 */
package com.melneren.pai_my.ui.page.activity;

/**
 * Debounced click handler forwarding every click to PersonInfoActivity.onTelClick; the clicked
 * view is ignored.
 */
class PersonInfoTelClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PersonInfoActivity$$ViewInjector injector;
  final PersonInfoActivity activity;

  PersonInfoTelClickListener(PersonInfoActivity$$ViewInjector injector, PersonInfoActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.onTelClick();
  }
}

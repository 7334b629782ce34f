/*
 * Built by PersonInfoActivity$$ViewInjector with one activity instance. Each click that passes the
 * debounce runs the name handler on that activity, on the thread that delivers the click.
 */
package com.melneren.pai_my.ui.page.activity;

/**
 * Debounced click handler forwarding every click to PersonInfoActivity.onNameClick; the clicked
 * view is ignored.
 */
class PersonInfoNameClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PersonInfoActivity$$ViewInjector injector;
  final PersonInfoActivity activity;

  PersonInfoNameClickListener(PersonInfoActivity$$ViewInjector injector, PersonInfoActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.onNameClick();
  }
}

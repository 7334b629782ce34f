/*
 * Built by MainActivity$$ViewInjector with one activity instance. The injector is kept alongside
 * the activity, and each click that passes the debounce runs post on that instance.
 */
package com.melneren.pai_my.ui.page.activity;

/**
 * Debounced click handler that forwards every click to MainActivity.post, whichever view
 * fired.
 */
class MainPostClickListener extends butterknife.internal.DebouncingOnClickListener {
  final MainActivity$$ViewInjector injector;
  final MainActivity activity;

  MainPostClickListener(MainActivity$$ViewInjector injector, MainActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.post();
  }
}

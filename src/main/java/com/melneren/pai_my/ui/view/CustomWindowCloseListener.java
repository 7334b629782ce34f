/*
 * Debounced click binding for CustomWindowPop's close control, holding the generated injector and
 * the pop.
 */
package com.melneren.pai_my.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced close click for CustomWindowPop; rapid repeat taps are dropped before onCloseClicked.
 */
class CustomWindowCloseListener extends DebouncingOnClickListener {
    final CustomWindowPop$$ViewInjector injector;
    final CustomWindowPop pop;

    CustomWindowCloseListener(CustomWindowPop$$ViewInjector injector, CustomWindowPop pop) {
        this.injector = injector;
        this.pop = pop;
    }

    /**
     * The view is not read; the pop closes itself.
     */
    @Override
    public void doClick(View view) {
        pop.onCloseClicked();
    }
}

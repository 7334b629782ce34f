/*
 * Debounced click binding for DialMenuPop's dial control, holding the generated injector and the
 * pop it calls.
 */
package com.melneren.pai_my.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced dial click for DialMenuPop; rapid repeat taps are dropped.
 */
class DialMenuDialListener extends DebouncingOnClickListener {
    final DialMenuPop$$ViewInjector injector;
    final DialMenuPop pop;

    DialMenuDialListener(DialMenuPop$$ViewInjector injector, DialMenuPop pop) {
        this.injector = injector;
        this.pop = pop;
    }

    /**
     * The view is not read; onDialClicked does the work.
     */
    @Override
    public void doClick(View view) {
        pop.onDialClicked();
    }
}

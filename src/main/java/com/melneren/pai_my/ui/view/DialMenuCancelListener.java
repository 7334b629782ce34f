/*
 * Debounced ButterKnife click listener that passes a click on to DialMenuPop.onCancelClicked and
 * ignores repeat clicks made right after one is handled.
 */
package com.melneren.pai_my.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialMenuCancelListener extends DebouncingOnClickListener {
    final DialMenuPop$$ViewInjector injector;
    final DialMenuPop pop;

    DialMenuCancelListener(DialMenuPop$$ViewInjector injector, DialMenuPop pop) {
        this.injector = injector;
        this.pop = pop;
    }

    @Override public void doClick(View view) {
        pop.onCancelClicked();
    }
}

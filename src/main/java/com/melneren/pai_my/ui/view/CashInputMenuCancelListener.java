/*
 * Debounced ButterKnife click listener that forwards a click to CashInputMenuPop.onCloseClicked;
 * the base class drops clicks that arrive in quick succession after one is handled.
 */
package com.melneren.pai_my.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashInputMenuCancelListener extends DebouncingOnClickListener {
    final CashInputMenuPop$$ViewInjector injector;
    final CashInputMenuPop pop;

    CashInputMenuCancelListener(CashInputMenuPop$$ViewInjector injector, CashInputMenuPop pop) {
        this.injector = injector;
        this.pop = pop;
    }

    @Override
    public void doClick(View view) {
        pop.onCloseClicked();
    }
}

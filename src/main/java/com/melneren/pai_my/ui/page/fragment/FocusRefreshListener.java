/*
 * On swipe-to-refresh, reloads FocusFragment's goods by requesting page 0. FocusGoodsCallback then
 * replaces the list and stops the spinner.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class FocusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final FocusFragment fragment;

    FocusRefreshListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadFocusGoods(0);
    }
}

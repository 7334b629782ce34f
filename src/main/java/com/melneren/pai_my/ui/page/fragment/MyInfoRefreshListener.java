/*
 * On swipe-to-refresh, redraws the user info and reloads page 1 of the list on the current tab.
 * Tab 0 is the publish list and any other tab is the join list. Both page counters are reset
 * first.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MyInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final MyInfoFragment fragment;

    MyInfoRefreshListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.showUserInfo();
        fragment.joinPage = 1;
        fragment.publishPage = 1;
        if (fragment.pageIndex == 0) {
            fragment.loadPublishList(fragment.publishPage);
        } else {
            fragment.loadJoinList(fragment.joinPage);
        }
    }
}

/*
 * Swaps the one list view between the publish and join adapters when a tab is picked. It records
 * the tab in pageIndex so that MyInfoRefreshListener reloads the matching list. It loads nothing
 * itself, and reselecting a tab does nothing.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.support.design.widget.TabLayout;

class MyInfoTabListener implements TabLayout.OnTabSelectedListener {

    private final MyInfoFragment fragment;

    MyInfoTabListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.pageIndex = tab.getPosition();
        if (tab.getPosition() == 0) {
            fragment.mListView.setAdapter(fragment.publishAdapter);
        } else {
            fragment.mListView.setAdapter(fragment.joinAdapter);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

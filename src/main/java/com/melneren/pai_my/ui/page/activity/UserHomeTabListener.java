/*
 * Switches the user home list between two adapters when a tab is selected. Position 0 shows
 * publishAdapter and any other position shows joinAdapter. Reselecting or unselecting a tab does
 * nothing.
 */
package com.melneren.pai_my.ui.page.activity;

import android.support.design.widget.TabLayout;

class UserHomeTabListener implements TabLayout.OnTabSelectedListener {
    final UserHomeActivity activity;

    UserHomeTabListener(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            this.activity.mListView.setAdapter(this.activity.publishAdapter);
            return;
        }

        this.activity.mListView.setAdapter(this.activity.joinAdapter);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}

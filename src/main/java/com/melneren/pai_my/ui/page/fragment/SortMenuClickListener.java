/*
 * Shows DiscoveryFragment's sort popup on click, and SortMenuItemClickListener then applies the
 * choice.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

class SortMenuClickListener implements View.OnClickListener {

    private final DiscoveryFragment fragment;

    SortMenuClickListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sortMenu.show();
    }
}

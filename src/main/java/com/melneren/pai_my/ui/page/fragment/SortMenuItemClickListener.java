/*
 * Applies a sort choice from the popup to DiscoveryFragment, updates the label and reloads from
 * page 1 with the refresh spinner showing.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.melneren.pai_my.R;

class SortMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private final DiscoveryFragment fragment;

    SortMenuItemClickListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only location_sort picks distance; every other item sorts by publishTime.
        if(item.getItemId() == R.id.location_sort) {
            fragment.sortOrder = "distance";
        } else {
            fragment.sortOrder = "publishTime";
        }
        fragment.page = 1;
        fragment.sortView.setText(item.getTitle());
        // The order is stored in the shared params, so later load-more requests keep it.
        fragment.params.put("order", fragment.sortOrder);
        if(fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.setRefreshing(true);
        }
        fragment.loadGoods(fragment.params, 1);

        // Returning true marks the menu click as handled.
        return true;
    }
}

/*
 * Sets SearchActivity's sort order from the picked popup item and repeats the current search from
 * page 1.
 */
package com.melneren.pai_my.ui.page.activity;

import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;

import com.melneren.pai_my.R;

class SearchSortMenuListener implements PopupMenu.OnMenuItemClickListener {

    final SearchActivity activity;

    SearchSortMenuListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The location item sorts by distance; any other item sorts by publish time.
        if (item.getItemId() == R.id.location_sort) {
            activity.sortBy = "distance";
        } else {
            activity.sortBy = "publishTime";
        }
        activity.mHeaderView.setText(item.getTitle());
        String searchText = activity.mInput.getText().toString();
        // With empty input only the sort key and header change, and no search runs.
        if (!TextUtils.isEmpty(searchText)) {
            activity.page = 1;
            activity.doSearch(searchText);
        }
        return true;
    }

}

/*
 * Switches SearchActivity between searching people and searching goods from the type popup menu.
 * It swaps the list adapter, the filter's visibility and the header text.
 */
package com.melneren.pai_my.ui.page.activity;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import com.melneren.pai_my.R;

class SearchTypeMenuListener implements PopupMenu.OnMenuItemClickListener {

    final SearchActivity activity;

    SearchTypeMenuListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The picked item sets the type, so picking the same type again keeps it.
        activity.searchingUsers = menuItem.getItemId() == R.id.pepole;
        if (menuItem.getItemId() == R.id.pepole) {
            activity.mListView.setAdapter(activity.personAdapter);
            activity.mFilter.setVisibility(View.GONE);

        } else if (menuItem.getItemId() == R.id.goods) {
            activity.mListView.setAdapter(activity.goodsAdapter);
            activity.mFilter.setVisibility(View.VISIBLE);
            // Goods load only once this way: a search with empty text from page 1 runs only while
            // goodsIds is null or empty.
            if (activity.goodsIds == null || activity.goodsIds.size() == 0) {
                activity.page = 1;
                activity.doSearch("");
            }
        }
        activity.mChoose.setText(menuItem.getTitle());
        activity.typeMenu.dismiss();
        // Returning false reports the click as not consumed; the menu has already been dismissed
        // above.
        return false;
    }

}

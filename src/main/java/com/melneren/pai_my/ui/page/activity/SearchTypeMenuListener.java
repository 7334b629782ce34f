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
        // typeFlag flips on every pick, even when the same type is chosen again.
        activity.typeFlag = !activity.typeFlag;
        if (menuItem.getItemId() == R.id.pepole) {
            activity.mListView.setAdapter(activity.peopleAdapter);
            activity.mFilter.setVisibility(View.GONE);

        } else if (menuItem.getItemId() == R.id.goods) {
            activity.mListView.setAdapter(activity.goodsAdapter);
            activity.mFilter.setVisibility(View.VISIBLE);
            // Switching to goods runs an empty-query search from page 1 only when no goods are
            // loaded yet.
            if (activity.goodsList == null || activity.goodsList.size() == 0) {
                activity.page = 1;
                activity.search("");
            }
        }
        activity.mChoose.setText(menuItem.getTitle());
        activity.popupMenu.dismiss();
        // Returning false leaves the menu event unconsumed.
        return false;
    }

}

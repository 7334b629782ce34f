/*
 * Calls a LoadMoreListView's loadMoreListener when scrolling stops with the last row visible.
 * onScroll records the end of the visible range, and onScrollStateChanged checks it once scrolling
 * is idle.
 */
package com.melneren.pai_my.ui.view;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final LoadMoreListView listView;

    LoadMoreScrollListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // For example, first 15 plus 5 visible gives 20, which equals a count of 20, so the
            // listener runs; it runs again on each later idle at the end.
            if (listView.lastPosition == listView.getCount() && listView.loadMoreListener != null) {
                listView.loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        listView.lastPosition = firstVisibleItem + visibleItemCount;
    }
}

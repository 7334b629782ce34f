/*
 * Asks for the next goods page when the list nears its end, unless a request is running or page
 * has reached totalPages.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.view.LoadMoreCallback;

class GenericFeedLoadMoreListener implements LoadMoreCallback {
    final GenericFeedActivity activity;

    GenericFeedLoadMoreListener(GenericFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (!activity.loading && activity.page < activity.totalPages) {
            activity.page++;
            activity.queryParams.put("page", activity.page + "");
            activity.loadGoods(activity.queryParams);
            // The flag is set after the call; the feed callback clears it.
            activity.loading = true;
        }
    }
}

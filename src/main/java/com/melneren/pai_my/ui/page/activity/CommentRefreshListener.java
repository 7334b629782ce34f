/*
 * Turns a pull-to-refresh on CommentActivity into a fresh request for page 1, the first page of
 * its comments.
 */
package com.melneren.pai_my.ui.page.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommentActivity activity;

    CommentRefreshListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadComments(1);
    }
}

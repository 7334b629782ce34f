/*
 * Handles the reply to one page request of comments for CommentActivity, and stops the
 * swipe-refresh spinner on either outcome. Page 1 or lower replaces the shared comments wrapper
 * and hands it to the adapter, while later pages append to the wrapper already there.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.Comment;
import com.melneren.pai_my.data.model.DatasWrapper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentListCallback implements Callback<BaseData<DatasWrapper<Comment>>> {
    final CommentActivity activity;
    final int page;

    CommentListCallback(CommentActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(BaseData<DatasWrapper<Comment>> data, Response response) {
        activity.mLayout.setRefreshing(false);
        if (data != null) {
            // A later page appends, so comments must already hold a wrapper from an earlier
            // first-page load.
            if (page <= 1) {
                activity.comments = data.getData();
                activity.commentAdapter.setComments(activity.comments);
            } else {
                activity.comments.addData(data.getData());
            }
            activity.commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // A failed load keeps whatever list is already shown.
        activity.mLayout.setRefreshing(false);
    }
}

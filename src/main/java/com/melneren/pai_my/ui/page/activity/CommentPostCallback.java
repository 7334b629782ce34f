/*
 * Reacts to the server's answer to posting a comment from CommentActivity, reached through the
 * send listener that created this callback. On status code 0 it raises the goods' comment count by
 * one and puts the new comment at the head of the shared list. Other codes show the server's
 * message, and a network failure shows an error toast.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.Comment;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentPostCallback implements Callback<BaseData> {
    final CommentSendClickListener holder;
    // The comment this reply is for, kept because the next send replaces newComment.
    final Comment comment;

    CommentPostCallback(CommentSendClickListener holder) {
        this.holder = holder;
        // The comment is read here, when the request is made, not when the answer arrives.
        this.comment = holder.activity.newComment;
    }

    @Override
    public void success(BaseData data, Response response) {
        if (data.getStatus().getCode() == 0) {
            DialogUtils.showToast(holder.activity, "评论成功");
            holder.activity.goods.setComments(holder.activity.goods.getComments() + 1);
            // A list not loaded yet, or whose load failed, starts with this comment.
            if (holder.activity.comments == null) {
                holder.activity.comments = new DatasWrapper<Comment>();
            }
            // Index 0 puts the newest comment at the top, and setComments is called again so that
            // a newly created wrapper reaches the adapter.
            holder.activity.comments.addData(0, comment);
            holder.activity.commentAdapter.setComments(holder.activity.comments);
            holder.activity.commentAdapter.notifyDataSetChanged();
        } else {
            DialogUtils.showToast(holder.activity, data.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(holder.activity, "评论失败");
    }
}

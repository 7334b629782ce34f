package com.melneren.pai_my.ui.page.activity;

import android.text.TextUtils;
import android.view.View;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.data.model.Comment;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.util.DialogUtils;

class CommentSendClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentSendClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String content = activity.mEditText.getText().toString();
        // Each send fills a new Comment, before the empty check, so it also holds blank content.
        activity.newComment = new Comment();
        activity.newComment.setContent(content);
        activity.newComment.setGid(activity.goods.getId());
        UserInfo user = new UserInfo();
        // The reply target's id is replyUserId, the same value sent as the third request argument.
        user.setId(activity.replyUserId);
        activity.newComment.setReplyedUser(user);
        UserInfo user2 = new UserInfo();
        user2.setNickName(PaiMyAppLication.currentUser.getNickName());
        activity.newComment.setSendUser(user2);
        // Creation time is in seconds, so 12345678 ms becomes 12345.
        activity.newComment.setCreateTime(System.currentTimeMillis() / 1000);
        if (!TextUtils.isEmpty(content)) {
            ApiServices.getPayService().replyComment(activity.goods.getId(), content,
                    activity.replyUserId, new CommentPostCallback(this));
        } else {
            DialogUtils.showToast(activity, "评论不能为空");
        }
        // The input is cleared in every case, including when the comment was empty.
        activity.mEditText.setText("");
    }
}

package com.melneren.pai_my.ui.page.activity;

import android.view.View;

class CommentReplyCloseListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentReplyCloseListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mReply.setVisibility(View.GONE);
        // Resetting replyUserId to 0 drops the reply target chosen by a long press.
        activity.replyUserId = 0;
    }
}

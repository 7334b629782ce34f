package com.melneren.pai_my.ui.page.activity;

import android.view.View;
import android.widget.AdapterView;

class CommentItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CommentActivity activity;

    CommentItemLongClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    /**
     * A long press makes that comment's sender the reply target: their id goes into replyUserId and
     * their nickname into the reply label.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.replyUserId = activity.comments.getList().get(position).getSendUser().getId();
        activity.mReply.setText("回复：" + activity.comments.getList().get(position).getSendUser().getNickName());
        activity.mReply.setVisibility(View.VISIBLE);
        // Returning false leaves the long press unconsumed, so the list may also deliver a normal
        // click.
        return false;
    }
}

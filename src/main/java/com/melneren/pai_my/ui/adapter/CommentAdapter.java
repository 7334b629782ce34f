/*
 * Fills a list with comment rows from a DatasWrapper that is handed in through setComments.
 * getCount reads the size of the wrapper's list. getView inflates a vw_comment_item row or reuses
 * one, and keeps its views in a ProfileViewHolder stored as the row's tag. It then writes the
 * content, the formatted time and the sender's name and gender icon. setComments sends no change
 * notification, so the list only shows new data on its next layout or refresh.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.Comment;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.util.TimeFormatUtil;

public class CommentAdapter extends BaseAdapter {
    private DatasWrapper<Comment> comments;
    private Context context;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public void setComments(DatasWrapper<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public int getCount() {
        // With no wrapper set yet the list has zero rows, so getView is never asked to read a null
        // wrapper.
        return this.comments == null ? 0 : this.comments.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfileViewHolder holder;
        // A view with no tag did not come from this adapter, so it is inflated fresh instead of
        // being cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.vw_comment_item, null);
            holder = new ProfileViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProfileViewHolder) convertView.getTag();
        }
        Comment comment = this.comments.getList().get(position);
        String content = comment.getContent();
        // A reply gets the replied user's nickname as a prefix: nickname "x" with content "hi"
        // shows "@x:hi". With no replied user or an empty nickname, the plain content is shown.
        if (!(comment.getReplyedUser() == null || TextUtils.isEmpty(comment.getReplyedUser().getNickName()))) {
            content = "@" + comment.getReplyedUser().getNickName() + ":" + content;
        }
        holder.contentView.setText(content);
        // createTime is in seconds, so it is multiplied by 1000 for milliseconds.
        holder.timeView.setText(TimeFormatUtil.formatDate(comment.getCreateTime() * 1000, new String[0]));
        UserInfo sendUser = comment.getSendUser();
        // Name and icon are set only when the comment has a sender.
        if (sendUser != null) {
            holder.nameView.setText(sendUser.getNickName());
            // Gender 0 shows found_man, and any other value shows found_woman.
            if (sendUser.getGender() == 0) {
                holder.sexView.setImageResource(R.drawable.found_man);
            } else {
                holder.sexView.setImageResource(R.drawable.found_woman);
            }
        }
        return convertView;
    }
}

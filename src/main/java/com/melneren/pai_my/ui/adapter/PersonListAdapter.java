/*
 * Lists users with a name, gender icon, avatar and follow button, built on BaseListAdapter, which
 * supplies the context and the data list. Avatar taps open the user's home page. Follow taps
 * toggle through AttentionClickListener, which reports to followListener.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.UserInfo;

public class PersonListAdapter extends BaseListAdapter {

    /**
     * Shared by every row; it sends the follow and unfollow requests and restores the rows through
     * this adapter on failure.
     */
    FollowListener followListener = new FollowActionHandler(this);

    public PersonListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PersonViewHolder holder;
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.vw_person, null);
            holder = new PersonViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (PersonViewHolder) view.getTag();
        }
        // Items of the inherited list are cast to UserInfo.
        UserInfo user = (UserInfo) datas.getList().get(i);
        holder.name.setText(user.getNickName());
        // Gender 0 shows the man icon; any other value shows the woman icon.
        if (user.getGender() == 0)
            holder.sex.setImageResource(R.drawable.found_man);
        else
            holder.sex.setImageResource(R.drawable.found_woman);
        String url = user.getAvatar();
        // Users without an avatar URL get the default face image, which also replaces a recycled
        // row's old picture.
        if (!TextUtils.isEmpty(url)) {
            com.weibo.image.a_2.a(url).d(32).a(holder.photo);
        } else {
            holder.photo.setImageResource(R.drawable.index_face);
        }
        holder.photo.setOnClickListener(new UserHomeClickListener(this, user));
        if (user.getAttentioned() == 1)
            holder.icon.setImageResource(R.drawable.cancel_attention);
        else
            holder.icon.setImageResource(R.drawable.attention);
        // The holder is passed along so that the click can change this row's icon directly.
        holder.icon.setOnClickListener(new AttentionClickListener(this, user, holder));
        return view;
    }
}

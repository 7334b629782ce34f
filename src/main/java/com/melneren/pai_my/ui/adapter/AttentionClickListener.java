/*
 * Toggles following for one user row. The flag and the icon change at once, before the server
 * answers, and the matching follow or unfollow request goes through the adapter's FollowListener.
 * If the request fails, the callbacks set the flag back and refresh the list.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.UserInfo;

class AttentionClickListener implements View.OnClickListener {

    final PersonListAdapter adapter;
    final UserInfo user;
    final PersonViewHolder holder;

    AttentionClickListener(PersonListAdapter adapter, UserInfo user, PersonViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (user.getAttentioned() == 1) {
            user.setAttentioned((byte) 0);
            holder.icon.setImageResource(R.drawable.attention);
            adapter.followListener.unfollow(user);
        } else {
            user.setAttentioned((byte) 1);
            adapter.followListener.follow(user);
            holder.icon.setImageResource(R.drawable.cancel_attention);
        }
    }

}

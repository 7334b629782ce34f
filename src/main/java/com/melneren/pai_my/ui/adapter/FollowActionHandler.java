/*
 * Default FollowListener of PersonListAdapter. It turns follow and unfollow into addFans and
 * cancelFans calls with the user's id, and its callbacks update the counts on success or restore
 * the flag on failure.
 */
package com.melneren.pai_my.ui.adapter;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.data.model.UserInfo;

class FollowActionHandler implements FollowListener {

    final PersonListAdapter adapter;

    FollowActionHandler(PersonListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void follow(UserInfo user) {
        ApiServices.getPayService().addFans(user.getId(), new FollowCallback(this, user));
    }

    @Override
    public void unfollow(UserInfo user) {
        ApiServices.getPayService().cancelFans(user.getId(), new UnfollowCallback(this, user));
    }

}

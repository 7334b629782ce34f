/*
 * Receives a user to follow, or to stop following, from a list row.
 */
package com.melneren.pai_my.ui.adapter;

import com.melneren.pai_my.data.model.UserInfo;

public interface FollowListener {
    public void follow(UserInfo user);

    public void unfollow(UserInfo user);
}

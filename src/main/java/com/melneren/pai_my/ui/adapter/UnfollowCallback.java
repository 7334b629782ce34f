package com.melneren.pai_my.ui.adapter;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.UserInfo;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * On status code 0, takes one from the current user's following count and one from the target
 * user's fan count. Anything else shows the user as followed again, as before the click.
 */
class UnfollowCallback implements Callback {

    final FollowActionHandler handler;
    final UserInfo user;

    UnfollowCallback(FollowActionHandler handler, UserInfo user) {
        this.handler = handler;
        this.user = user;
    }

    public void onUnfollowSuccess(BaseData data, Response response) {
        if (data != null && data.getStatus() != null && data.getStatus().getCode() == 0) {
            // The attentioned flag was already switched by the click; only the counts change here.
            PaiMyAppLication.currentUser.setAttention(PaiMyAppLication.currentUser.getAttention() - 1);
            user.setFans(user.getFans()-1);
        } else {
            failure(null);
        }
    }

    @Override
    public void success(Object object, Response response) {
        onUnfollowSuccess((BaseData) object, response);
    }

    @Override
    public void failure(RetrofitError error) {
        user.setAttentioned((byte) 1);
        handler.adapter.notifyDataSetChanged();
    }

}

/*
 * Handles the reply to a follow request from the user home screen. On a zero status code it marks
 * the viewed user as followed and shows the cancel-attention image.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.BaseData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddFansCallback implements Callback<BaseData> {


    final AttentionClickListener clickListener;

    AddFansCallback(AttentionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        handleFollowResult(baseData, response);
    }

    public void handleFollowResult(BaseData baseData, Response response) {
        if (baseData.getStatus().getCode() == 0) {
            // Setting the flag to 1 sends the next click in AttentionClickListener down the
            // unfollow path, since that listener follows only when the flag is 0 or less.
            this.clickListener.activity.userInfo.setAttentioned((byte) 1);
            this.clickListener.activity.mAtten.setImageResource(R.drawable.cancel_attention);
        }
    }

    @Override
    public void failure(RetrofitError error) {

    }
}

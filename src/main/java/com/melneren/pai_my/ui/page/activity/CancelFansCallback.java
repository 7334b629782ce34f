/*
 * Handles the reply to an unfollow request. On a zero status code it clears the viewed user's
 * follow flag and restores the attention image. Errors and failures change nothing.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.BaseData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CancelFansCallback implements Callback<BaseData> {


    final AttentionClickListener clickListener;


    CancelFansCallback(AttentionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        handleUnfollowResult(baseData, response);
    }

    public void handleUnfollowResult(BaseData baseData, Response response) {
        if (baseData.getStatus().getCode() == 0) {
            // Resetting the flag to 0 routes the next click in AttentionClickListener back to the
            // follow request.
            this.clickListener.activity.userInfo.setAttentioned((byte) 0);
            this.clickListener.activity.mAtten.setImageResource(R.drawable.attention);
        }
    }

    @Override
    public void failure(RetrofitError error) {

    }
}

/*
 * Loads the profile for the user home screen. After closing the progress dialog, it stores a
 * successful, non-null result on the activity and binds it to the views. Errors and failures only
 * close the dialog.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UserInfoCallback implements Callback<BaseData<UserInfo>> {

    final UserHomeActivity activity;

    @Override
    public void failure(RetrofitError error) {

        DialogUtils.dismissProgress();
    }

    UserInfoCallback(UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData<UserInfo> baseData, Response response) {

        handleUserInfo(baseData, response);
    }

    public void handleUserInfo(BaseData<UserInfo> baseData, Response response) {
        DialogUtils.dismissProgress();
        if ((baseData == null) || (baseData.getStatus().getCode() != 0))
            return;
        if (baseData.getData() == null) {
            return;
        }

        // userInfo must be set before bindUserInfo runs. AttentionClickListener also reads it to
        // choose between follow and unfollow.
        this.activity.userInfo = baseData.getData();
        this.activity.bindUserInfo();
    }
}

/*
 * Handles the pay service's user info reply. Only a non-null body with status code 0 and non-null
 * data is saved to preferences and made the current user.
 */
package com.melneren.pai_my;

import com.melneren.pai_my.manager.PrefManager;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.UserInfo;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class UserInfoCallback implements Callback<BaseData<UserInfo>> {

    @Override
    public void success(BaseData<UserInfo> baseUserInfo, Response response) {
        if (baseUserInfo == null) return;
        if (baseUserInfo.getStatus().getCode() != 0) return;
        UserInfo info = baseUserInfo.getData();
        if (info != null) {
            PrefManager.getInstance().saveUserInfo(info);
            PaiMyAppLication.currentUser = info;
        }
    }

    /**
     * Errors are ignored, so the user stored earlier stays in place.
     */
    @Override
    public void failure(RetrofitError error) {

    }
}

/*
 * Handles the reply to a profile update sent from PersonInfoActivity. A code-0 reply with user
 * data saves it to preferences and to the application's currentUser, then closes the screen. Other
 * codes show the server message, and a transport failure shows a fixed message.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.manager.PrefManager;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PersonInfoUpdateCallback implements Callback<BaseData<UserInfo>> {

    final PersonInfoActivity activity;

    PersonInfoUpdateCallback(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData<UserInfo> baseData, Response response) {
        // The progress dialog is dismissed first, on both success and failure.
        DialogUtils.dismissProgress();
        // getStatus is read without a null check, so the reply must carry a status.
        if (baseData.getStatus().getCode() == 0) {
            DialogUtils.showToast(activity, "更新成功");
            UserInfo newInfo = baseData.getData();
            // With code 0 but no data, only the success toast shows and the screen stays open.
            if (newInfo != null) {
                PrefManager.getInstance().saveUserInfo(newInfo);
                PaiMyAppLication.currentUser = newInfo;
                // When flag is 1, shouldComplete is cleared and the login result is saved again
                // so the flag persists. MainActivity is then opened before this screen finishes.
                if (activity.flag == 1) {
                    PaiMyAppLication.loginResult.setShouldComplete(0);
                    PrefManager.getInstance().saveLoginResult(PaiMyAppLication.loginResult);
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
            }
        } else {
            DialogUtils.showToast(activity, baseData.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.dismissProgress();
        DialogUtils.showToast(activity, "更新失败");
    }
}

/*
 * Fills SearchActivity's person list from a user search reply. The progress dialog is dismissed on
 * every outcome. Code 0 loads or appends the users, other codes show the server message, and a
 * failure shows a fixed connection message.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SearchResultCallback implements Callback<BaseData<DatasWrapper<UserInfo>>> {

    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData<DatasWrapper<UserInfo>> baseData, Response response) {
        DialogUtils.dismissProgress();
        // A null reply only dismisses the progress dialog, while status is read without a null
        // check. page is read from the activity when the reply arrives, not when the request was
        // sent.
        if (baseData != null && baseData.getStatus().getCode() == 0) {
            // Page 1 or lower replaces users and rebinds personAdapter. Later pages append to
            // users, which an earlier first-page reply must already have set.
            if (activity.page <= 1) {
                activity.users = baseData.getData();
                activity.personAdapter.setData(activity.users);
            } else {
                activity.users.addData(baseData.getData());
            }
            activity.personAdapter.notifyDataSetChanged();
        } else if (baseData != null) {
            DialogUtils.showToast(activity, baseData.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.dismissProgress();
        DialogUtils.showToast(activity, "连接服务器失败");
    }
}

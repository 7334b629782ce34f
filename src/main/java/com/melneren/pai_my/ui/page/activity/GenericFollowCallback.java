/*
 * Loads one page of a followed-users list into GenericFansActivity. On code 0 a first page
 * replaces users and sets the adapter on the list again, while later pages are appended; then the
 * adapter is notified. Other codes toast the server's message, and network errors toast a generic
 * error.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class GenericFollowCallback implements Callback<BaseData<DatasWrapper<UserInfo>>> {
    final GenericFansActivity activity;
    final int page;

    GenericFollowCallback(GenericFansActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(BaseData<DatasWrapper<UserInfo>> data, Response response) {
        if (data.getStatus().getCode() == 0) {
            // Page 1 or lower resets the list, and any higher page extends the wrapper from an
            // earlier first page.
            if (page <= 1) {
                activity.users = data.getData();
                activity.fansAdapter.setData(activity.users);
                activity.mListView.setAdapter(activity.fansAdapter);
            } else {
                activity.users.addData(data.getData());
            }
            activity.fansAdapter.notifyDataSetChanged();
        } else {
            DialogUtils.showToast(activity, data.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(activity, "服务器错误");
    }
}

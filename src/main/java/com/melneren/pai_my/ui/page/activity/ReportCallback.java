/*
 * Handles the server's answer to a report and shows a toast on the activity reached through
 * owner.listener.activity. Status code 0 shows a thank-you, any other code shows the server's
 * status message, and a failed request shows a network-error text.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ReportCallback implements Callback<BaseData> {
    final ReportDialogListener owner;

    ReportCallback(ReportDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void success(BaseData baseData, Response response) {
        handleResponse(baseData,response);
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(owner.listener.activity,"网络错误");
    }

    public void handleResponse(BaseData baseData, Response response) {
        // Only code 0 counts as success; every other code, negative or positive, falls to the
        // server message branch.
        if (baseData.getStatus().getCode() == 0) {
            DialogUtils.showToast(owner.listener.activity,"我们已收到你的举报，谢谢");

        } else {
            DialogUtils.showToast(owner.listener.activity, baseData.getStatus().getMessage());
        }
    }
}

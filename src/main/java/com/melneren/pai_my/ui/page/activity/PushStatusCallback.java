/*
 * Applies the push setting loaded from the server to PushSettingActivity's switch. On code 0 it
 * stores the status and sets the switch, with the listener detached while the state changes. Any
 * other code, and any failure, leaves the switch untouched.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.PushStatus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PushStatusCallback implements Callback<BaseData<PushStatus>> {

    final PushSettingActivity activity;

    PushStatusCallback(PushSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData<PushStatus> pushStatusBaseData, Response response) {
        if (pushStatusBaseData.getStatus().getCode() == 0) {
            activity.pushStatus = pushStatusBaseData.getData();
            // detach the listener so setting the state does not trigger a push change request
            activity.mButton.setOnCheckedChangeListener(null);
            // Any value above zero counts as on; zero or a negative value counts as off.
            if (activity.pushStatus.getPushStatus() > 0) {
                activity.mButton.setChecked(true);
            } else {
                activity.mButton.setChecked(false);
            }
            activity.mButton.setOnCheckedChangeListener(activity.switchListener);
        }
    }

    @Override
    public void failure(RetrofitError error) {

    }
}

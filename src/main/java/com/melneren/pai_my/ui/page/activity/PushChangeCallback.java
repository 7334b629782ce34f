/*
 * Receives the reply to the push-setting change request that PushSwitchListener sends. Both
 * success and failure are ignored, so the switch keeps whatever state the user gave it.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.PushStatus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PushChangeCallback implements Callback<BaseData<PushStatus>> {

    final PushSwitchListener owner;

    PushChangeCallback(PushSwitchListener listener) {
        this.owner = listener;
    }

    @Override
    public void success(BaseData<PushStatus> baseData, Response response) {

    }

    @Override
    public void failure(RetrofitError error) {

    }
}

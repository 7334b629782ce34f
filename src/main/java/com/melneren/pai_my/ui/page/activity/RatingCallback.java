package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.StarLog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RatingCallback implements Callback<BaseData<DatasWrapper<StarLog>>> {

    final RatingActivity activity;

    RatingCallback(RatingActivity activity) {
        this.activity = activity;
    }

    /**
     * On code 0 the loaded star logs replace the adapter data; any other code leaves the data as it
     * is. notifyDataSetChanged runs on every reply, whatever its code.
     */
    @Override
    public void success(BaseData<DatasWrapper<StarLog>> baseData, Response response) {
        if (baseData.getStatus().getCode() == 0) {
            activity.starLogs = baseData.getData();
            activity.adapter.setLogs(activity.starLogs);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void failure(RetrofitError error) {

    }
}

/*
 * Receives the tag list for the add tag screen. On a zero status code it replaces the activity's
 * tags with the returned list and tells the adapter to redraw. Failures leave the list as it was.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.TagAdsData;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddTagLoadCallback implements Callback<BaseData<DatasWrapper<TagAdsData.Tag>>> {
    final AddTagActivity activity;


    AddTagLoadCallback(AddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData<DatasWrapper<TagAdsData.Tag>> datasWrapperBaseData, Response response) {
        handleTagsLoaded(datasWrapperBaseData, response);
    }

    @Override
    public void failure(RetrofitError error) {

    }

    public void handleTagsLoaded(BaseData<DatasWrapper<TagAdsData.Tag>> baseData, Response response) {
        if (baseData.getStatus().getCode() == 0) {
            // TagListAdapter reads activity.tags on every getCount and getView call. The field
            // must therefore be replaced before notifyDataSetChanged is called.
            this.activity.tags = baseData.getData().getList();
            this.activity.adapter.notifyDataSetChanged();
        }
    }


}

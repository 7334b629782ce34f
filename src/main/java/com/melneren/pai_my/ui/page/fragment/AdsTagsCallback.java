/*
 * Handles the reply that carries header ads and tags for DiscoveryFragment, writing the data
 * straight into the fragment's fields and views. Each part is shown only when its list is
 * non-empty, so for an empty or missing list that view is left as it was.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.TagAdsData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AdsTagsCallback implements Callback<BaseData<TagAdsData>> {

    private final DiscoveryFragment fragment;

    AdsTagsCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(BaseData<TagAdsData> datas, Response response) {
        // The progress dialog closes before the status check, so it closes on every reply that
        // reaches success.
        DialogUtils.dismissProgress();
        if(datas.getStatus().getCode() == 0) {
            fragment.tagAds = datas.getData();
            // tagAds has already been overwritten by the time a null payload returns here.
            if(fragment.tagAds == null) {
                return;
            }
            if(fragment.tagAds.getAds() != null && fragment.tagAds.getAds().size() > 0) {
                fragment.viewPager.setVisibility(View.VISIBLE);
                fragment.headerAdapter.setAds(fragment.tagAds.getAds());
                fragment.headerAdapter.notifyDataSetChanged();
            }

            if(fragment.tagAds.getTags() != null && fragment.tagAds.getTags().size() > 0) {
                fragment.horizontalLayout.setVisibility(View.VISIBLE);
                fragment.horizontalAdapter.setTags(fragment.tagAds.getTags());
                fragment.horizontalAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }
}

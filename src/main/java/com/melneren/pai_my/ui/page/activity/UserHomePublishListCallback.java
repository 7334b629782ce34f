/*
 * Retrofit callback for one page of a user's published goods on UserHomeActivity. Only replies
 * with status code 0 are used: page 1 installs a new GoodsDatas and hands it to publishAdapter,
 * higher pages append to it, and the adapter is then told to redraw.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsDatas;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Loads one page of the user's published goods into publishGoods.
 */
class UserHomePublishListCallback implements Callback<BaseData<GoodsDatas>> {
    final UserHomeActivity activity;
    /**
     * The requested page number, kept until the reply so it can pick between replacing and
     * appending.
     */
    final int page;


    UserHomePublishListCallback(UserHomeActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(BaseData<GoodsDatas> baseData, Response response) {
        // All of the reply handling is in handleGoodsPage.
        handleGoodsPage(baseData, response);
    }

    public void handleGoodsPage(BaseData<GoodsDatas> baseData, Response response) {
        // A null body or non-zero status leaves the list and the adapter untouched.
        if ((baseData == null) || (baseData.getStatus().getCode() != 0))
            return;
        // Later pages append, so publishGoods must already hold page 1.
        if (this.page > 1) {
            // Example: a page 3 reply grows the object page 1 installed, and the adapter already
            // holds that object.
            activity.publishGoods.addData(baseData.getData());

        } else {

            // Page 1 replaces the data and rebinds the adapter to the new object.
            this.activity.publishGoods = baseData.getData();
            this.activity.publishAdapter.setGoods(this.activity.publishGoods);
        }
        // Needed after both the append and the replace so the list shows the change.
        this.activity.publishAdapter.notifyDataSetChanged();
    }

    /**
     * Failures are dropped and the list stays as it was.
     */
    @Override
    public void failure(RetrofitError error) {

    }
}

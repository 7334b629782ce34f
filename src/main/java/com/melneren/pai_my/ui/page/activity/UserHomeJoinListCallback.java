/*
 * Retrofit callback for one page of the goods a user has joined on UserHomeActivity. On a reply
 * with status code 0, page 1 swaps in a fresh GoodsDatas and rebinds joinAdapter, later pages
 * append to the same object, and the adapter is then told to redraw.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsDatas;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Loads one page of the user's joined goods into joinGoods.
 */
class UserHomeJoinListCallback implements Callback<BaseData<GoodsDatas>> {
    final UserHomeActivity activity;
    /**
     * The page this request asked for; it decides between replacing and appending when the reply
     * arrives.
     */
    final int page;

    /**
     * A failed request changes nothing, so the list keeps whatever it showed before.
     */
    @Override
    public void failure(RetrofitError error) {

    }

    UserHomeJoinListCallback(UserHomeActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(BaseData<GoodsDatas> baseData, Response response) {
        // Work is kept in handleGoodsPage so the reply can be handled in one place.
        handleGoodsPage(baseData, response);
    }

    public void handleGoodsPage(BaseData<GoodsDatas> baseData, Response response) {
        // A null body or non-zero status leaves the list and the adapter untouched.
        if ((baseData == null) || (baseData.getStatus().getCode() != 0))
            return;
        // Pages above 1 append, so joinGoods must already hold an earlier page.
        if (this.page > 1) {
            // Example: a page 2 reply is added after page 1's items in the object the adapter
            // already shows, so no rebind is needed.
            this.activity.joinGoods.addData(baseData.getData());
        } else {


            // Page 1 or below replaces joinGoods and rebinds the adapter to it.
            this.activity.joinGoods = baseData.getData();
            this.activity.joinAdapter.setGoods(baseData.getData());
        }

        // Both branches need this so the list redraws with the new or extended data.
        this.activity.joinAdapter.notifyDataSetChanged();
    }
}

package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Loads the goods detail and builds the screen from it.
 */
class AuctionDetailCallback implements Callback<BaseData<GoodsData>> {
    final AuctionDetailActivity activity;

    @Override
    public void failure(RetrofitError error) {

        DialogUtils.dismissProgress();
        DialogUtils.showToast(activity, "服务器错误");
    }

    AuctionDetailCallback(AuctionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData<GoodsData> goodsDataBaseData, Response response) {
        handleDetailLoaded(goodsDataBaseData, response);
    }

    public void handleDetailLoaded(BaseData<GoodsData> baseData, Response response) {
        // Dismissed first so the dialog closes even when the status is non-zero.
        DialogUtils.dismissProgress();
        // A non-zero status shows the server's message, keeps the current goods and skips
        // initViews.
        if (baseData.getStatus().getCode() != 0) {
            DialogUtils.showToast(activity, baseData.getStatus().getMessage());
            return;
        }
        // goods must be set before initViews, which builds the views from it; bindData then fills
        // the text that onStart could not fill while goods was still null.
        this.activity.goods = baseData.getData();
        this.activity.initViews();
        this.activity.bindData();
    }
}

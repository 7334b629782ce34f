package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.GoodsPrice;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PriceListCallback implements Callback<BaseData<DatasWrapper<GoodsPrice>>> {
    final PriceListAcitvity activity;
    final int page;

    /**
     * page is the page this request was made for.
     */
    PriceListCallback(PriceListAcitvity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(BaseData<DatasWrapper<GoodsPrice>> baseData, Response response) {
        if (baseData.getStatus().getCode() == 0) {
            // Page 1 or lower replaces prices and rebinds the adapter. Later pages append to
            // the existing wrapper, which a first-page reply must already have set.
            if (page <= 1) {
                activity.prices = baseData.getData();
                activity.adapter.setData(activity.prices);
            } else {
                activity.prices.addData(baseData.getData());
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            DialogUtils.showToast(activity, baseData.getStatus().getMessage());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.showToast(activity, "服务器错误");
    }
}

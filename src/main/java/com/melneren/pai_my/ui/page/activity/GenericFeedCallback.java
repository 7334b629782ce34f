/*
 * Receives one page of goods for GenericFeedActivity. Each item is stored in GoodsCache and its id
 * is kept in goodsIds, and then the adapter is notified. The activity's loading flag is cleared on
 * both outcomes, which lets GenericFeedLoadMoreListener ask for the next page.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.cache.GoodsCache;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.data.model.GoodsDatas;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class GenericFeedCallback implements Callback<BaseData<GoodsDatas>> {
    final GenericFeedActivity activity;

    GenericFeedCallback(GenericFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData<GoodsDatas> data, Response response) {
        DialogUtils.dismissProgress();
        if (data != null && data.getStatus().getCode() == 0) {
            if (data.getData() != null) {
                // Page 1 clears the ids, so a refresh starts a new list.
                if (activity.page == 1) {
                    activity.goodsIds.clear();
                }
                // totalPages takes getTotal, the bound that the load-more listener checks page
                // against.
                activity.totalPages = data.getData().getTotal();
                for (GoodsData goodsData : data.getData().getList()) {
                    GoodsCache.putGoods(goodsData);
                    // An id already present is removed and then added at the end, so ids stay
                    // unique and a repeated item moves to this page's place: ids [7,4] plus a page
                    // [7,9] give [4,7,9]. Long.valueOf makes remove drop the object rather than an
                    // index.
                    if(activity.goodsIds.contains(goodsData.getId())) {
                        activity.goodsIds.remove(Long.valueOf(goodsData.getId()));
                    }
                    activity.goodsIds.add(Long.valueOf(goodsData.getId()));
                }
                activity.goodsAdapter.notifyDataSetChanged();
            }
        }
        // loading is cleared even when the code is non-zero or the data is null.
        activity.loading = false;
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loading = false;
        // The failed page is asked for again by the next load-more.
        activity.page--;
        error.printStackTrace();
        LogUtil.logDebug(getClass().getName(), error.getMessage());
        DialogUtils.dismissProgress();
    }
}

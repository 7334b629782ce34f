package com.melneren.pai_my.ui.page.fragment;

import com.melneren.pai_my.cache.GoodsCache;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.data.model.GoodsDatas;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Adds the focused goods to GoodsCache and their ids to the fragment's list in place of the earlier
 * ones. An id already present moves to the end rather than repeating.
 */
class FocusGoodsCallback implements Callback<BaseData<GoodsDatas>> {

    private final FocusFragment fragment;

    FocusGoodsCallback(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(BaseData<GoodsDatas> goodsData, Response response) {
        // The progress dialog and refresh indicator are cleared on every reply.
        DialogUtils.dismissProgress();
        if(fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
        if (goodsData != null && goodsData.getStatus().getCode() == 0) {
            if(goodsData.getData() == null) {
                return;
            }
            // Every load is the first page, so the reply replaces the list: goods no longer
            // recommended leave it on refresh.
            fragment.goodsIds.clear();
            for(GoodsData goods : goodsData.getData().getList()) {
                if(fragment.goodsIds.contains(goods.getId())) {
                    fragment.goodsIds.remove(Long.valueOf(goods.getId()));
                }
                fragment.goodsIds.add(Long.valueOf(goods.getId()));
                GoodsCache.putGoods(goods);
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        DialogUtils.dismissProgress();
        if(fragment.mSwipeRefreshLayout != null) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}

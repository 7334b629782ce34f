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
 * Adds the focused goods to GoodsCache and their ids to the fragment's list. An id already present
 * moves to the end rather than repeating.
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
            // Nothing is cleared on refresh, so earlier ids stay and new ones are appended or
            // moved.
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

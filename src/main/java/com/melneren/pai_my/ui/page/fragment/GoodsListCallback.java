/*
 * Applies a page of goods to DiscoveryFragment. Each item goes into GoodsCache, and its id goes
 * into the ordered id list that feedAdapter shows. Both success and failure clear the loading flag
 * and stop the refresh spinner, so DiscoveryLoadMoreListener can request again.
 */
package com.melneren.pai_my.ui.page.fragment;

import com.melneren.pai_my.cache.GoodsCache;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.data.model.GoodsDatas;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class GoodsListCallback implements Callback<BaseData<GoodsDatas>> {

    private final DiscoveryFragment fragment;

    GoodsListCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(BaseData<GoodsDatas> goodsDatasBaseData, Response response) {
        DialogUtils.dismissProgress();
        fragment.loading = false;
        if(fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.setRefreshing(false);
        }

        // A null body or a non-zero status ends here, and loading has already been cleared.
        if(goodsDatasBaseData == null || goodsDatasBaseData.getStatus().getCode() != 0) {
            return;
        }

        GoodsDatas datas = goodsDatasBaseData.getData();

        if(datas == null || datas.getList() == null) {
            return;
        }
        LogUtil.logDebug(fragment.getTag(), "succsess" + datas.getList().size());
        // maxPage is the bound that DiscoveryLoadMoreListener compares page against.
        fragment.maxPage = datas.getTotal();
        // Page 1 means a refresh or a new sort, so earlier ids are dropped. Later pages append to
        // the list.
        if(fragment.page == 1) {
            fragment.goodsIds.clear();
        }
        for (GoodsData goodsData : datas.getList()) {
            GoodsCache.putGoods(goodsData);
            // An id already in the list moves to the end instead of repeating. For example, [5, 3]
            // followed by a page with 5 and 7 removes 5 to give [3], then adds 5 and 7 to give [3,
            // 5, 7].
            if(fragment.goodsIds.contains(goodsData.getId())) {
                fragment.goodsIds.remove(Long.valueOf(goodsData.getId()));
            }
            fragment.goodsIds.add(Long.valueOf(goodsData.getId()));
        }

        fragment.feedAdapter.notifyDataSetChanged();

    }

    @Override
    public void failure(RetrofitError error) {
        // A failed load more steps the page back, so the next load more asks for it again.
        if(fragment.page > 1) {
            fragment.page--;
        }
        fragment.loading = false;
        DialogUtils.dismissProgress();
        if(fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.setRefreshing(false);
        }
        error.printStackTrace();
        LogUtil.logDebug(getClass().getName(), error.getMessage());
    }
}

/*
 * Merges one page of search results into the search screen's ordered goodsIds list and stores each
 * goods object in GoodsCache. It then redraws the goods list, and page 1 starts a fresh list.
 * Error statuses show the server's message, and failures show a fixed toast.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.cache.GoodsCache;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.data.model.GoodsDatas;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SearchGoodsCallback implements Callback<BaseData<GoodsDatas>> {

    final SearchActivity activity;

    SearchGoodsCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseData<GoodsDatas> baseData, Response response) {
        handleSearchResult(baseData, response);
    }

    public void handleSearchResult(BaseData<GoodsDatas> baseData, Response response) {
        DialogUtils.dismissProgress();

        // A null body returns silently. A non-zero code shows the server's message first.
        if (baseData == null || baseData.getStatus().getCode() != 0) {
            if (baseData != null) {
                DialogUtils.showToast(activity, baseData.getStatus().getMessage());
            }
            return;
        }

        if (baseData.getData() == null) {
            return;
        }

        // Page 1 means a new search, so earlier ids are cleared; later pages add to the existing
        // list.
        if (activity.page == 1) {
            activity.goodsIds.clear();
        }

        for (GoodsData data : baseData.getData().getList()) {

            // Remove and re-add so the id moves to the end of the list
            if (activity.goodsIds.contains(data.getId())) {
                // Passing a Long selects List.remove(Object), which removes by value rather than
                // by index. For example, ids [5, 7, 9] receiving 7 become [5, 9, 7].
                activity.goodsIds.remove(Long.valueOf(data.getId()));
            }

            activity.goodsIds.add(Long.valueOf(data.getId()));
            // Each goods object is cached whether or not its id was already in the list, so the
            // cache holds the newest copy.
            GoodsCache.putGoods(data);
        }

        activity.goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void failure(RetrofitError error) {

        DialogUtils.dismissProgress();
        DialogUtils.showToast(activity, "服务器错误");
    }
}

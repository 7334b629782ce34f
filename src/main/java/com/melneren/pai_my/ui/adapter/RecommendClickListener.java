/*
 * Click handler for one goods item that sends an add-recommend or a delete-recommend request based
 * on the item's current flag; the matching callback flips that flag only after the server
 * confirms.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.data.model.GoodsData;

class RecommendClickListener implements View.OnClickListener {
    final GoodsFeedAdapter adapter;
    final GoodsData goods;

    RecommendClickListener(GoodsFeedAdapter adapter, GoodsData goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if (!goods.isRecommend()) {
            ApiServices.getPayService().addRecommend(goods.getId(), new AddRecommendCallback(this));
        } else {
            ApiServices.getPayService().deleteRecommend(goods.getId(), new RemoveRecommendCallback(this));
        }
    }
}

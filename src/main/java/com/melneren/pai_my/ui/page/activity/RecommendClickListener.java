/*
 * Toggles the recommendation of the detail activity's goods on click. The current recommended flag
 * picks the request: a recommended item gets a delete-recommend call, any other an add-recommend
 * call. Each call carries its own callback, which holds this listener.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.network.ApiServices;

class RecommendClickListener implements View.OnClickListener {
    final AuctionDetailActivity activity;
    RecommendClickListener(AuctionDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goods.isRecommend()) {
            //取消推荐
            ApiServices.getPayService().deleteRecommend(activity.goods.getId(),new AuctionDetailUnrecommendCallback(this));
        } else {
            //推荐商品
            ApiServices.getPayService().addRecommend(activity.goods.getId(),new AuctionDetailRecommendCallback(this));
        }    }
}

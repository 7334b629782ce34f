/*
 * Row click handler that hands its goods item to GoodsListAdapter.openGoods, which picks the page
 * to open.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

import com.melneren.pai_my.data.model.GoodsData;

class GoodsClickListener implements View.OnClickListener {

    final GoodsListAdapter adapter;
    final GoodsData goods;

    GoodsClickListener(GoodsListAdapter adapter, GoodsData goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        adapter.openGoods(goods);
    }

}

/*
 * Holds the adapter and one goods record, and on click asks the adapter to open that record's
 * detail page, so each bound row needs its own instance.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

import com.melneren.pai_my.data.model.GoodsData;

/**
 * Row click opens the auction detail page for the goods captured when the row was bound.
 */
class GoodsDetailClickListener implements View.OnClickListener {
    final GoodsFeedAdapter adapter;
    final GoodsData goods;
    GoodsDetailClickListener(GoodsFeedAdapter adapter, GoodsData goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        adapter.openDetail(goods);
    }
}

/*
 * Feed click handler bound to one goods item. The goods reference is fixed at construction, so a
 * tap always opens the owner of the item that was bound when the listener was made.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.ui.page.activity.UserHomeActivity;

/**
 * Opens the owner's home page, passing the goods' user info as the "DATA" extra through the
 * adapter's context.
 */
class SellerHomeClickListener implements View.OnClickListener {
    final GoodsFeedAdapter adapter;
    final GoodsData goods;

    SellerHomeClickListener(GoodsFeedAdapter adapter, GoodsData goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UserHomeActivity.class);
        // The extra key must match the key the receiving screen reads, or the user info is lost in
        // the hand-off.
        intent.putExtra("DATA", goods.getUserInfo());
        adapter.context.startActivity(intent);
    }
}

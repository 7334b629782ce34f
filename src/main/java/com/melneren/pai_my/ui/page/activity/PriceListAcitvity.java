/*
 * Shows a list of prices for one goods item. initView reads the goods id from the GID extra and
 * closes the screen when the id is missing or not positive. Otherwise it attaches a PriceAdapter
 * and asks the server for the first page.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.widget.ListView;

import butterknife.InjectView;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.GoodsPrice;
import com.melneren.pai_my.ui.adapter.PriceAdapter;
import com.melneren.pai_my.ui.view.TitleBar;

public class PriceListAcitvity extends BaseActivity {
    @InjectView(R.id.title_bar)
    TitleBar mTitleBar;
    @InjectView(R.id.listview)
    ListView mListView;

    private long goodsId;
    PriceAdapter adapter;
    private int page = 1;
    DatasWrapper<GoodsPrice> prices;

    private void loadPrices(int pageNo) {
        // Requests 20 entries per page; the page number is also handed to PriceListCallback.
        ApiServices.getPayService().getPriceList(goodsId, pageNo, 20, new PriceListCallback(this, pageNo));
    }

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_price_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("GID")) {
            goodsId = intent.getLongExtra("GID", 0);
        }
        // goodsId stays 0 when GID is absent, so that case also finishes.
        if (goodsId <= 0) {
            finish();
        } else {
            adapter = new PriceAdapter(this);
            mListView.setAdapter(adapter);
            loadPrices(page);
        }

    }
}

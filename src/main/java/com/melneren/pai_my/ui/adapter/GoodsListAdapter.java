/*
 * Lists goods in rows that show the title, price, first image and a status label, and opens a page
 * when a row is clicked. getView binds each row through a reused GoodsViewHolder and attaches a
 * GoodsClickListener, which calls back into openGoods. openGoods chooses between the payment page
 * and the detail page from the editable flag, the goods' buyer and seller ids compared with the
 * current user, and the goods status.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.data.model.GoodsDatas;
import com.melneren.pai_my.ui.page.activity.AuctionDetailActivity;
import com.melneren.pai_my.ui.page.activity.AuctionPayActivity;

public class GoodsListAdapter extends BaseAdapter {

    /**
     * When true, openGoods treats every item as the user's own, whatever its buyer and seller.
     */
    private boolean editable = false;
    private Context context;
    private GoodsDatas goods;

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    void openGoods(GoodsData goods) {
        // Own goods are those where the current user is the buyer or the seller; other users'
        // goods always open the detail page by id in the else branch.
        if (editable || goods.getBuyerId() == PaiMyAppLication.currentUser.getId() || goods.getUserInfo().getId() == PaiMyAppLication.currentUser.getId()) {
            // Example: an own item with status 3, 4 or 5 opens the payment page with its id under
            // "GID", while status 1 or 2 opens the detail page with the whole object under "DATA".
            switch (goods.getStatus()) {
                case 3:
                case 4:
                case 5:
                    Intent intent = new Intent(context, AuctionPayActivity.class);
                    intent.putExtra("GID", goods.getId());
                    context.startActivity(intent);
                    break;
                default:
                    intent = new Intent(context, AuctionDetailActivity.class);
                    intent.putExtra("DATA", goods);
                    context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, AuctionDetailActivity.class);
            intent.putExtra("ID", goods.getId());
            context.startActivity(intent);
        }
    }

    public void setGoods(GoodsDatas goods) {
        this.goods = goods;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getCount() {
        // With no goods set, the list is empty.
        return goods == null ? 0 : goods.getList().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GoodsViewHolder holder;
        // A recycled row without a holder tag is treated as new and inflated again.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(context).inflate(R.layout.vw_item_my_info, null);
            holder = new GoodsViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GoodsViewHolder) view.getTag();
        }
        GoodsData data = goods.getList().get(i);
        holder.name.setText(data.getTitle());
        holder.price.setText("" + data.getPrice());
        // The status picks the label and background: 5 is completed, 3 is unpaid, 2 is auction
        // ended, and any other value, 4 included, shows bidding in progress.
        if (data.getStatus() == 5) {
            holder.button.setText("已完成");
            holder.button.setBackgroundResource(R.drawable.grey_bj);
        } else if (data.getStatus() == 3) {
            holder.button.setText("未付款");
            holder.button.setBackgroundResource(R.drawable.bj_purple);
        } else if (data.getStatus() == 2) {
            holder.button.setText("拍卖结束");
            holder.button.setBackgroundResource(R.drawable.bh_red);
        } else {
            holder.button.setText("竞拍中");
            holder.button.setBackgroundResource(R.drawable.bj_yellow);
        }
        view.setOnClickListener(new GoodsClickListener(this, data));
        if (data.getImages() != null && data.getImages().size() > 0) {
            String url = data.getImages().get(0).getFile();
            if (!TextUtils.isEmpty(url)) {
                com.weibo.image.a_2.a(url).e(16).d(4).a(holder.photo);
            }
        }
        return view;
    }

}

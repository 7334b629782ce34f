/*
 * Draws the rows of a price list from the data list and context that the superclass holds. Each
 * GoodsPrice becomes a vw_price row showing the user's name, gender icon, avatar, price and
 * relative time. Rows are reused through a PriceViewHolder kept as the view's tag. Tapping the
 * avatar gives that row's UserInfo to PriceUserClickListener, which opens the user's home page.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.weibo.image.a_2;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.GoodsPrice;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.util.TimeFormatUtil;

public class PriceAdapter extends DataListAdapter {
    public PriceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.vw_price, null);
            holder = new PriceViewHolder(convertView);
            // The row is inflated without a parent, so its XML layout params do not apply; width
            // MATCH_PARENT matches the list and the height comes from item_price_height.
            holder.layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelSize(R.dimen.item_price_height)));
            convertView.setTag(holder);
        } else {
            holder = (PriceViewHolder) convertView.getTag();
        }
        // Every entry in the inherited list must be a GoodsPrice, or this cast throws.
        GoodsPrice goodsPrice = (GoodsPrice) this.data.getList().get(position);
        UserInfo userInfo = goodsPrice.getUserInfo();
        holder.name.setText(userInfo.getNickName() + "");
        // Gender 0 shows found_man, and any other value shows found_woman.
        if (userInfo.getGender() == 0) {
            holder.sex.setImageResource(R.drawable.found_man);
        } else {
            holder.sex.setImageResource(R.drawable.found_woman);
        }
        String avator = userInfo.getAvatar();
        // With no avatar the default index_face drawable is shown, so a recycled row never keeps
        // the previous user's picture.
        if (TextUtils.isEmpty(avator)) {
            holder.photo.setImageResource(R.drawable.index_face);
        } else {
            a_2.a(avator).d(32).a(holder.photo);
        }
        // A new listener is attached on every bind, so a reused row opens its current user and not
        // the one it showed before.
        holder.photo.setOnClickListener(new PriceUserClickListener(this, userInfo));
        // The price gets a yuan sign in front: a price of 12 shows as "￥12".
        holder.price.setText("￥" + goodsPrice.getPrice());
        // Only the top row gets the larger 24 sp price. The size is set on every bind because a
        // recycled top row can be moved further down.
        if (position == 0) {
            holder.price.setTextSize(24.0f);
        } else {
            holder.price.setTextSize(17.0f);
        }
        holder.time.setText(TimeFormatUtil.formatRelativeTime(goodsPrice.getTime()));
        return convertView;
    }
}

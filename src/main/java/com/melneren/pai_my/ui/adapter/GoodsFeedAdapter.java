/*
 * Binds the feed rows. getView reuses or inflates a row view and looks up the goods for that
 * position's id in the cache. It then fills the holder's views with the times, seller info, title,
 * first image with its tags, and the distance from the current city. Listeners built on each bind
 * carry that goods record to the detail page and the other click actions.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weibo.image.ImageLoaderUtil;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.cache.GoodsCache;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.ui.page.activity.AuctionDetailActivity;
import com.melneren.pai_my.util.DistanceUtils;
import com.melneren.pai_my.util.TimeFormatUtil;

import java.util.ArrayList;

/**
 * List adapter that holds only goods ids; each row's data is read from GoodsCache at bind time, so
 * the cache must hold every id set here.
 */
public class GoodsFeedAdapter extends BaseAdapter {
    private ArrayList<Long> goodsIds;
    Context context;

    public GoodsFeedAdapter(Context context) {
        this.context = context;
    }

    void openDetail(GoodsData goods) {
        Intent intent = new Intent(context, AuctionDetailActivity.class);
        // The detail page gets the goods id under the "ID" extra.
        intent.putExtra("ID", goods.getId());
        context.startActivity(intent);
    }

    /**
     * The list is stored as given, not copied; null makes the list empty.
     */
    public void setGoodsIds(ArrayList goodsIds) {
        this.goodsIds = goodsIds;
    }

    @Override
    public int getCount() {
        return goodsIds == null ? 0 : goodsIds.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        GoodsFeedViewHolder viewholder = null;

        // A recycled view is reused only when its tag is a GoodsFeedViewHolder; any other view is
        // replaced by a new inflation.
        if (convertView == null || !(convertView.getTag() instanceof GoodsFeedViewHolder)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vw_item_discovery, null);
            viewholder = new GoodsFeedViewHolder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (GoodsFeedViewHolder) convertView.getTag();
        }
        // Read at bind time, so a change in the cache shows the next time the row is bound.
        final GoodsData goods = GoodsCache.getGoods(goodsIds.get(position));
        // Publish time is in seconds, hence the 1000L to get milliseconds, e.g. 1,000 s becomes
        // 1,000,000 ms.
        viewholder.timeView.setText(TimeFormatUtil.formatDate(goods.getPublishTime() * 1000L, new String[]{"MM-dd"}));
        viewholder.endTimeView.setText(goods.getSaleTimeStr());
        // The current time is divided by 1000 so it is passed in seconds.
        viewholder.marginTimeView.setText(TimeFormatUtil.formatRemainingTime(goods.getBidderEndTime(),
                System.currentTimeMillis() / 1000));
        // The avatar, name and gender all read userInfo, so every goods record shown here must
        // have it.
        ImageLoaderUtil.load(goods.getUserInfo().getAvatar()).placeholder(R.drawable.index_face).size(32)
                .into(viewholder.photoView);
        viewholder.photoView.setOnClickListener(new SellerHomeClickListener(this, goods));
        viewholder.nameView.setText(goods.getUserInfo().getNickName());
        viewholder.introView.setText(goods.getTitle());
        // Gender 0 shows the man icon; every other value shows the woman icon.
        if (goods.getUserInfo().getGender() == 0) {
            viewholder.sexView.setImageResource(R.drawable.found_man);
        } else {
            viewholder.sexView.setImageResource(R.drawable.found_woman);
        }
        viewholder.thumbView.setOnClickListener(new RecommendClickListener(this, goods));
        // The recommend badge is always hidden in this feed.
        viewholder.recommendView.setVisibility(View.GONE);
        // Clear tags left from a recycled row before this row's tags are set.
        viewholder.tagView.clearLabels();
        // Only the first image and its tags are shown; with no images the default picture is set
        // so a recycled row loses its old image.
        if (goods.getImages() != null && goods.getImages().size() > 0) {
            ImageLoaderUtil.displayImage(goods.getImages().get(0).getFile(),
                    viewholder.tagView.imageView, R.drawable.default_feed);
            viewholder.tagView.setTags(goods.getImages().get(0).getTags());
        } else {
            viewholder.tagView.imageView.setImageResource(R.drawable.default_feed);
        }
        // Distance runs from the app-wide city coordinates to the goods' coordinates and is then
        // formatted for display.
        viewholder.locationView.setText(DistanceUtils.formatDistance(DistanceUtils.distance(PaiMyAppLication
                .cityLatitude, PaiMyAppLication.cityLongitude, goods.getLatitude(), goods.getLongitude())));
        // Listeners are recreated on each bind so they hold this row's goods, not a recycled
        // row's.
        convertView.setOnClickListener(new GoodsDetailClickListener(this, goods));
        return convertView;
    }
}

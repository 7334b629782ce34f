/*
 * Supplies one centre-cropped image page per ad to a ViewPager, with a click listener that
 * receives the page position. setAds provides the ad list, which getCount and instantiateItem then
 * read. Each page is inflated fresh and removed again when the pager drops it.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagAdsData.Ads;

import java.util.List;

public class AdsPagerAdapter extends PagerAdapter {

	Context context;
	List<Ads> ads;

	public AdsPagerAdapter(Context context) {
		this.context = context;
	}

	public void setAds(List<Ads> ads) {
		this.ads = ads;
	}

	/**
	 * A page the pager lets go of leaves the container; instantiateItem makes it again when needed.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Before setAds is called, or after it is given null, the pager shows no pages.
		return ads == null ? 0 : ads.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.vw_image, null);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		com.weibo.image.a_2.a(ads.get(position).getFile()).e(30).d(4).a(image);
		container.addView(view);
		// The listener gets this adapter and the position rather than the ad itself.
		view.setOnClickListener(new WebLinkClickListener(this, position));
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}

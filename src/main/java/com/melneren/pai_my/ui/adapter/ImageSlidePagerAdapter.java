/*
 * Shows a list of images as ViewPager pages, with one ImageView per image made ahead of time in
 * setImages and then reused. instantiateItem loads the image's file into that view and adds a
 * click listener that reports the index to the IndexSelectListener.
 */
package com.melneren.pai_my.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.ui.page.activity.BaseActivity;

import java.util.ArrayList;

public class ImageSlidePagerAdapter extends PagerAdapter {

	private ArrayList<TagImageData> images;
	private int currentPosition = 0;
	private ArrayList<ImageView> views = new ArrayList<ImageView>();
	private BaseActivity activity;
	IndexSelectListener listener;

	public ImageSlidePagerAdapter(BaseActivity activity) {
		this.activity = activity;
	}

	public void setListener(IndexSelectListener listener) {
		this.listener = listener;
	}

	public void setImages(ArrayList<TagImageData> images) {
		// The old views are dropped and a fresh view is made for each new image, so views and
		// images keep the same size and order.
		views.clear();
		this.images = images;
		if (this.images != null) {
			for (int i = 0; i < this.images.size(); i++) {
				ImageView view = new ImageView(activity);
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				views.add(view);
			}
		}
	}

	/**
	 * Pages are never removed from the container, so a view stays attached once it has been added.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = views.get(position);
		view.setOnClickListener(new ImageClickListener(this, position));
		com.weibo.image.a_2.d(images.get(position).getFile(), view);
		// A view still attached from an earlier call is not added again, because adding a view
		// that already has a parent throws.
		if (view.getParent() == null)
			container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}

/*
 * Shows up to eight photos in a RecyclerView grid, with an add tile after the last photo while
 * there is room. Taps on a photo, its remove button or the add tile go to the ActionCallback. That
 * callback starts as a do-nothing EmptyPhotoListener until setListener replaces it.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.ui.page.activity.BaseActivity;

import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter {

	private List<TagImageData> photos;
	private final int maxCount = 8;
	ActionCallback listener;
	private Context context;

	public PhotoGridAdapter(BaseActivity activity) {
		this.context = activity;
		listener = new EmptyPhotoListener(this);
	}

	public void setListener(ActionCallback listener) {
		this.listener = listener;
	}

	public void setPhotos(List photos) {
		this.photos = photos;
	}

	@Override
	public int getItemCount() {
		// Example: null gives 1 (only the add tile), 3 photos give 4, and 8 or more give 8 with no
		// add tile, so photos past the eighth are not shown.
		return photos == null || photos.size() < maxCount ? (photos == null ? 1 : photos.size() + 1) : maxCount;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
		// 最后一项在未满时显示为添加按钮
		if (position == getItemCount() - 1 && (photos == null || photos.size() < maxCount)) {
			// The add tile reuses the photo cell, hiding the remove button and showing a
			// placeholder image.
			photoHolder.removeButton.setVisibility(View.GONE);
			photoHolder.image.setImageResource(R.drawable.release_imgbj);
			photoHolder.image.setOnClickListener(new AddPhotoClickListener(this));
			return;
		}
		photoHolder.removeButton.setVisibility(View.VISIBLE);
		com.weibo.image.a_2.a(photos.get(position).getFile()).e(20).d(4).a(photoHolder.image);
		// Each listener is created with the position the cell is bound at.
		photoHolder.image.setOnClickListener(new PhotoClickListener(this, position));
		photoHolder.removeButton.setOnClickListener(new RemovePhotoClickListener(this, position));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.vw_item_close, null);
		return new PhotoViewHolder(view);
	}

}

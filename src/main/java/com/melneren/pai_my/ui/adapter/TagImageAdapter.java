/*
 * Shows the images of a tag list in a RecyclerView, capped at maxItems. Each item reuses the
 * vw_item_close layout through a TagImageViewHolder, with its remove control hidden, and the image
 * is loaded from the TagImageData file. setImages sends no change notification.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.image.a_2;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.ui.page.activity.BaseActivity;

import java.util.List;

public class TagImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TagImageData> images;
    private TagImageListener listener = new TagImageListenerImpl(this);
    /**
     * Upper limit on the number of items getItemCount reports.
     */
    private final int maxItems = 8;

    public TagImageAdapter(BaseActivity activity) {
        this.context = activity;
    }

    /**
     * Takes a raw List, so each element must be a TagImageData; otherwise getFile throws
     * ClassCastException when the item is bound.
     */
    public void setImages(List images) {
        this.images = images;
    }

    // shows at most 8 images
    @Override
    public int getItemCount() {
        // The size is capped at maxItems: 5 images give 5 items, 12 give 8, and a null list gives
        // 0.
        return this.images == null ? 0 : this.images.size() < maxItems ? this.images.size() : maxItems;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagImageViewHolder holder = (TagImageViewHolder) viewHolder;
        // The remove control from the shared item layout is hidden on every bind but keeps its
        // space.
        holder.removeButton.setVisibility(View.INVISIBLE);
        a_2.a(this.images.get(position).getFile()).e(20).d(4).a(holder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TagImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.vw_item_close, null));
    }
}

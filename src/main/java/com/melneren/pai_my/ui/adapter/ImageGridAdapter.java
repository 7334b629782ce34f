/*
 * Drives a RecyclerView grid whose first cell opens photo capture and whose other cells show
 * images with a selection mark. The adapter keeps the image list and a caller-supplied selected
 * list. Per-bind click listeners add images to or remove them from that selected list and report
 * to the selection listener, while load listeners write each image's decoded size back into the
 * image list. setSelectedImages must be called before any image cell binds, because binding reads
 * that list.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.image.ImageLoaderUtil;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagImageData;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter{

    Context context;
    List<TagImageData> images;
    List<TagImageData> selectedImages;
    /**
     * Holding a no-op listener rather than null lets taps work before setSelectionListener is
     * called.
     */
    ImageActionListener selectionListener = new EmptySelectionListener(this);

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    public void setSelectionListener(ImageActionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setImages(List<TagImageData> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setSelectedImages(List<TagImageData> selectedImages) {
        // The list is kept by reference, so toggles made in the grid show up in the caller's list.
        // No refresh is triggered here.
        this.selectedImages = selectedImages;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the take-photo cell, so a null or empty list still shows one cell, and
        // three images give four items.
        return images == null ? 1 :  images.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckableImageHolder imageHolder = (CheckableImageHolder) holder;
        // Position 0 is the take-photo cell; images start at position 1.
        if (position == 0) {
            imageHolder.image.setImageResource(R.drawable.photo);
            imageHolder.checkbox.setVisibility(View.GONE);
            imageHolder.itemView.setOnClickListener(new TakePhotoClickListener(this));
        } else {
            imageHolder.checkbox.setVisibility(View.VISIBLE);
            if (selectedImages.contains(images.get(position-1))){
                imageHolder.checkbox.setImageResource(R.drawable.release_selected);
            } else {
                imageHolder.checkbox.setImageResource(R.drawable.release_notselected);
            }
            ImageLoaderUtil.displayImage(images.get(position-1).getFile(),imageHolder.image, new
                    ImageLoadListener(this, position));
            imageHolder.itemView.setOnClickListener(new ImageSelectClickListener(this, position, imageHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.vw_grid_item,null);
        CheckableImageHolder holder = new CheckableImageHolder(view);
        return holder;
    }

}

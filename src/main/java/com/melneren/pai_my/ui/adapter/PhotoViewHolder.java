/*
 * RecyclerView holder for a photo item that finds the image view and its remove button once, by
 * resource id, for each inflated item.
 */
package com.melneren.pai_my.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melneren.pai_my.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView removeButton;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        this.image = (ImageView) itemView.findViewById(R.id.image);
        this.removeButton = (ImageView) itemView.findViewById(R.id.remove);
    }
}

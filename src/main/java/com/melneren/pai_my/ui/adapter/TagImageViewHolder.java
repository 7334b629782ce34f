/*
 * RecyclerView holder for an image item with a remove button, both looked up once by id from the
 * inflated item view.
 */
package com.melneren.pai_my.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melneren.pai_my.R;

public class TagImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView removeButton;

    public TagImageViewHolder(View itemView) {
        super(itemView);
        this.image = (ImageView) itemView.findViewById(R.id.image);
        this.removeButton = (ImageView) itemView.findViewById(R.id.remove);
    }
}

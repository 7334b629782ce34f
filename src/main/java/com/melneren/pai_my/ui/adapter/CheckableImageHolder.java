/*
 * Holds the checkbox and image views of one selectable image cell in a RecyclerView, looked up
 * once when the holder is created.
 */
package com.melneren.pai_my.ui.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;

import com.melneren.pai_my.R;

public class CheckableImageHolder extends ViewHolder {

    int notSelectedResId = R.drawable.release_notselected;
    ImageView checkbox;
    ImageView image;

    public CheckableImageHolder(View view) {
        super(view);
        checkbox = (ImageView) view.findViewById(R.id.checkbox);
        image = (ImageView) view.findViewById(R.id.image);
    }

}

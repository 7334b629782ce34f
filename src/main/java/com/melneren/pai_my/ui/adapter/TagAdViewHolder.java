/*
 * RecyclerView holder for one tag ad item. It finds the image, the text and the enclosing layout
 * once when TagAdsAdapter creates the item.
 */
package com.melneren.pai_my.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneren.pai_my.R;

public class TagAdViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    RelativeLayout layout;
    TextView text;

    public TagAdViewHolder(View itemView) {
        super(itemView);
        this.image = (ImageView) itemView.findViewById(R.id.image);
        this.text = (TextView) itemView.findViewById(R.id.text);
        this.layout = (RelativeLayout) itemView.findViewById(R.id.layout);
    }
}

/*
 * Holds the views of one vw_price row: name, price, avatar, gender icon, time and the enclosing
 * RelativeLayout. Each is looked up once by id so that PriceAdapter can reuse rows.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneren.pai_my.R;

public class PriceViewHolder {
    TextView name;
    TextView price;
    ImageView photo;
    ImageView sex;
    TextView time;
    /**
     * PriceAdapter replaces this view's layout params when it creates a row.
     */
    RelativeLayout layout;
    
    public PriceViewHolder(View view) {
        this.name = (TextView) view.findViewById(R.id.name);
        this.photo = (ImageView) view.findViewById(R.id.photo);
        this.sex = (ImageView) view.findViewById(R.id.sex);
        this.price = (TextView) view.findViewById(R.id.price);
        this.time = (TextView) view.findViewById(R.id.time);
        this.layout = (RelativeLayout) view.findViewById(R.id.layout);
    }
}

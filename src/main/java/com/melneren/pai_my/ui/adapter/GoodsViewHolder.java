/*
 * Holds the photo, name, price and status button views of one goods row, looked up once so
 * GoodsListAdapter can reuse them through the row's tag.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melneren.pai_my.R;

public class GoodsViewHolder {
    ImageView photo;
    TextView name, price;
    Button button;

    public GoodsViewHolder(View view) {
        photo = (ImageView) view.findViewById(R.id.photo);
        name = (TextView) view.findViewById(R.id.name);
        price = (TextView) view.findViewById(R.id.price);
        button = (Button) view.findViewById(R.id.button);
    }
}

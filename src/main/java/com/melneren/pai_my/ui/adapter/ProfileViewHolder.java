/*
 * Looks up the photo, sex, name, time and content views of a row view by id once and keeps them in
 * fields for later filling; an id missing from the row leaves its field null.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melneren.pai_my.R;

public class ProfileViewHolder {
    ImageView photoView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    ImageView sexView;

    public ProfileViewHolder(View convertView) {
        photoView = (ImageView) convertView.findViewById(R.id.photo);
        sexView = (ImageView) convertView.findViewById(R.id.sex);
        nameView = (TextView) convertView.findViewById(R.id.name);
        timeView = (TextView) convertView.findViewById(R.id.time);
        contentView = (TextView) convertView.findViewById(R.id.content);
    }
}

/*
 * Holds a row's child views, found by id once when the row is inflated, so later binds do not
 * search the view tree again. The constructor also sets up the tag image with centre-crop scaling
 * and rounded corners.
 */
package com.melneren.pai_my.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.view.TagView;

/**
 * Fields are package-private so the adapter in the same package fills them directly on each bind.
 */
public class GoodsFeedViewHolder {
    ImageView photoView;
    ImageView sexView;
    TextView nameView;
    TextView timeView;
    TextView endTimeView;
    TextView locationView;
    TextView introView;
    ImageView recommendView;
    TagView tagView;
    ImageView thumbView;
    TextView marginTimeView;
    /**
     * tagView is looked up first because the radius conversion needs its resources.
     */
    public GoodsFeedViewHolder(View convertView) {
        tagView = (TagView) convertView.findViewById(R.id.image);
        // 8 dp converted to pixels for the current screen; e.g. at density 2.0 the radius is 16
        // px.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, tagView.getResources().getDisplayMetrics());
        tagView.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The first two corner arguments are 0, so only the last two corners get the radius.
        tagView.imageView.setCornerRadius(0,0,radius,radius);
        // Each id must exist in the inflated layout; a missing id leaves its field null.
        nameView = (TextView) convertView.findViewById(R.id.name);
        timeView = (TextView) convertView.findViewById(R.id.time);
        locationView = (TextView) convertView.findViewById(R.id.location);
        recommendView = (ImageView) convertView.findViewById(R.id.recommend);
        introView = (TextView) convertView.findViewById(R.id.intro);
        photoView = (ImageView) convertView.findViewById(R.id.photo);
        sexView = (ImageView) convertView.findViewById(R.id.sex);
        marginTimeView = (TextView) convertView.findViewById(R.id.margin_time);
        endTimeView = (TextView) convertView.findViewById(R.id.end_time);
        thumbView = (ImageView) convertView.findViewById(R.id.thumb);
    }
}

/*
 * A LinearLayout that can only be created with attributes, as when inflated from a layout, and
 * that holds a private list of ImageViews, empty at creation.
 */
package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MultImageView extends LinearLayout {
    private ArrayList<ImageView> images = new ArrayList<ImageView>();

    public MultImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context,attrs,defStyleAttr);
    }

    public MultImageView(Context context,AttributeSet attrs) {
        super(context,attrs);
    }
}

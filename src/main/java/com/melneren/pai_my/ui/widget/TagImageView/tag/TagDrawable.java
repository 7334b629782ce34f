package com.melneren.pai_my.ui.widget.TagImageView.tag;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A tag that can be sized, drawn, and tested for overlap with a rectangle.
 */
public interface TagDrawable {

    /**
     * Bounds are given as left, top, right and bottom.
     */
    void setBounds(int l, int t, int r, int b);

    void draw(Canvas canvas);

    float getWidth();

    float getHeight();

    /**
     * @param rect the rect to check
     * @return true if this drawable intersects the rect
     */
    boolean isIntersecting(RectF rect);
}

/*
 * An ImageView whose onMeasure passes the width constraint to the parent for both dimensions, so
 * the height is measured under the same limit as the width.
 */
package com.melneren.pai_my.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形的imageview，通过重写onMeasure实现。
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context) {
        super(context);
    }

    @TargetApi(21)
    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec twice makes ImageView use the width constraint for the height
        // too; e.g. an exact 300 px width spec resolves both sides to 300, while a looser spec
        // still resolves each side separately.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

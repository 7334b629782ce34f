/*
 * Callback interface that reports a drawable once it has been set.
 */
package com.melneren.imagezoom;

import android.graphics.drawable.Drawable;

public interface OnDrawableSetListener {
    /**
     * 图片设置到ImageView回调
     */
    void onDrawableSet(Drawable bitmap);
}

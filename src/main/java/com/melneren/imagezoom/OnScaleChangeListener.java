/*
 * Callback interface that receives the new scale each time it changes.
 */
package com.melneren.imagezoom;

public interface OnScaleChangeListener {
    /**
     * 图片缩放比例变化
     */
    void onScaleChanged(float scale);
}

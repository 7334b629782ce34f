/*
 * Callback interface that receives the view's layout bounds and whether they changed.
 */
package com.melneren.imagezoom;

public interface OnLayoutListener {
    /**
     * 控件布局发生变化回调
     */
    void onLayout( boolean changed, int left, int top, int right, int bottom );
}

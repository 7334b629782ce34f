package com.melneren.imagezoom;

/**
 * Called once a tap is confirmed not to start a double tap.
 */
public interface OnSingleTapListener {
    /**
     * 单击回调
     */
    void onSingleTap();
}

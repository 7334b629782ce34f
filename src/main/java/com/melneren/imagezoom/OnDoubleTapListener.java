package com.melneren.imagezoom;

/**
 * Called after every double tap, even when no image is set.
 */
public interface OnDoubleTapListener {
    /**
     * 双击缩放后回调
     */
    void onDoubleTap();
}

package com.melneren.imagezoom;

public interface OnDoneListener {
    /**
     * 完成回调
     */
    void onDone();
}

package com.melneren.imagezoom;

public interface OnResetListener {
    /**
     * 重置回调
     */
    void onReset();
}

package com.melneren.imagezoom;

/**
 * 图片展示模式
 */
public enum FitMode {
    /**
     * 默认
     */
    NONE,
    /**
     * 充满屏幕
     */
    FIT_TO_SCREEN,
    /**
     * 图片较大时适应屏幕
     */
    FIT_IF_BIGGER;
}

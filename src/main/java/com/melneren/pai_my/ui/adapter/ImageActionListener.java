package com.melneren.pai_my.ui.adapter;

/**
 * Two callbacks: a tap on the take-photo cell, and a toggled image selection with its index.
 */
public interface ImageActionListener {
    public void onTakePhoto();
    public void onImageToggled(int index);
}

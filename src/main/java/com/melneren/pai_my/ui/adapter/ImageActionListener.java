package com.melneren.pai_my.ui.adapter;

/**
 * Two callbacks: a plain action and one that carries an item index.
 */
public interface ImageActionListener {
    public void onAction();
    public void onIndexAction(int index);
}

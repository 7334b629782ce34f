/*
 * Declares the three callbacks: an add click, and a remove click or photo click at a given
 * position.
 */
package com.melneren.pai_my.ui.adapter;

public interface ActionCallback {
    void onAddClick();

    void onRemoveClick(int position);

    void onPhotoClick(int position);
}

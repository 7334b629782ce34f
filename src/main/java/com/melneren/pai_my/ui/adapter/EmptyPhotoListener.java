/*
 * Do-nothing callback that PhotoGridAdapter starts with, so its clicks can call the listener
 * before setListener has been used.
 */
package com.melneren.pai_my.ui.adapter;

class EmptyPhotoListener implements ActionCallback {

    final PhotoGridAdapter grid;

    EmptyPhotoListener(PhotoGridAdapter grid) {
        this.grid = grid;
    }

    @Override
    public void onRemoveClick(int pos) {
    }

    @Override
    public void onPhotoClick(int pos) {
    }

    @Override
    public void onAddClick() {
    }

}

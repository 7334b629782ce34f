package com.melneren.pai_my.ui.adapter;

/**
 * Default callback that ignores every event.
 */
class EmptyPhotoListener implements ActionCallback {

    final PhotoGridAdapter grid;

    EmptyPhotoListener(PhotoGridAdapter grid) {
        this.grid = grid;
    }

    @Override
    public void onMove(int pos) {
    }

    @Override
    public void onRemove(int pos) {
    }

    @Override
    public void onClearAll() {
    }

}

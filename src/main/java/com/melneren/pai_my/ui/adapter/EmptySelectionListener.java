/*
 * No-op ImageActionListener that ImageGridAdapter starts with, so its click handlers can call the
 * listener before a real one is set.
 */
package com.melneren.pai_my.ui.adapter;

class EmptySelectionListener implements ImageActionListener {
    final ImageGridAdapter owner;

    EmptySelectionListener(ImageGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onTakePhoto() {
        /** Empty Implement */
    }

    @Override
    public void onImageToggled(int index) {
        /** Empty Implement */
    }
}

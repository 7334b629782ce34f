package com.melneren.pai_my.ui.adapter;

import android.view.View;

/**
 * A tap on the add tile calls onAddClick on the grid's current callback.
 */
class AddPhotoClickListener implements View.OnClickListener {

    final PhotoGridAdapter grid;

    AddPhotoClickListener(PhotoGridAdapter grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View v) {
        grid.listener.onAddClick();
    }

}

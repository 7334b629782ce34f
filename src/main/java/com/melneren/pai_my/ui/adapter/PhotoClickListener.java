/*
 * Holds its grid adapter and one fixed cell index; each click passes that index to whatever
 * callback the adapter holds, and does nothing else.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

/**
 * Forwards a click on a grid cell's photo to the adapter's callback, tagged with the cell
 * position.
 */
class PhotoClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    /**
     * The index given at creation; it is not checked against the grid's size.
     */
    final int position;

    /**
     * The position is fixed when the listener is made, so a cell that is rebound must get a new
     * listener.
     */
    PhotoClickListener(PhotoGridAdapter photoGridAdapter, int position) {
        this.adapter = photoGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so one set after this listener was made is still
        // used; it must not be null then.
        this.adapter.listener.onPhotoClick(this.position);
    }
}

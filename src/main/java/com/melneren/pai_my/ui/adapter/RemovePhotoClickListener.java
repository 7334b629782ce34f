/*
 * Reports a removal for one grid cell: the position is fixed when the listener is built, so a cell
 * rebound to another index needs a new listener or the adapter's onRemoveClick callback gets the
 * old index.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

/**
 * Same shape as PhotoClickListener, but reports the position through onRemoveClick instead of
 * onPhotoClick.
 */
class RemovePhotoClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final int position;

    RemovePhotoClickListener(PhotoGridAdapter photoGridAdapter, int position) {
        this.adapter = photoGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time and must be non-null when the click arrives.
        this.adapter.listener.onRemoveClick(this.position);
    }
}

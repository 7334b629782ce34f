/*
 * Holds the selection adapter and one Place; a click passes that Place to the adapter's listener,
 * which is read at click time and must be set by then.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

import com.melneren.pai_my.util.Place;

/**
 * Reports a click on a Place row.
 */
class PlaceClickListener implements View.OnClickListener {
    final SelectionAdapter adapter;
    final Place place;

    PlaceClickListener(SelectionAdapter selectionAdapter, Place place) {
        this.adapter = selectionAdapter;
        this.place = place;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onPlaceSelected(this.place);
    }
}

/*
 * The listener a SelectionAdapter holds until setListener is called. Both callbacks do nothing, so
 * row clicks before then have no effect.
 */
package com.melneren.pai_my.ui.adapter;

import com.melneren.pai_my.util.Place;
import com.melneren.pai_my.util.Region;

class NoOpSelectionListener implements SelectionListener {
    final SelectionAdapter owner;

    NoOpSelectionListener(SelectionAdapter selectionAdapter) {
        this.owner = selectionAdapter;
    }

    @Override
    public void onRegionSelected(Region region) {

    }

    @Override
    public void onPlaceSelected(Place place) {

    }
}

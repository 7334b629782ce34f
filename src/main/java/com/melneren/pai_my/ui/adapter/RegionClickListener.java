/*
 * Holds the selection adapter and one Region; a click passes that Region to the adapter's
 * listener, which is looked up at click time and must be set by then.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

import com.melneren.pai_my.util.Region;

/**
 * Reports a click on a Region row.
 */
class RegionClickListener implements View.OnClickListener {
    final SelectionAdapter adapter;
    final Region region;

    RegionClickListener(SelectionAdapter selectionAdapter, Region region) {
        this.adapter = selectionAdapter;
        this.region = region;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onRegionSelected(this.region);
    }
}

package com.melneren.pai_my.ui.adapter;

import com.melneren.pai_my.util.Place;
import com.melneren.pai_my.util.Region;

/**
 * onRegionSelected is called for Region rows and onPlaceSelected for Place rows.
 */
public interface SelectionListener {
    void onPlaceSelected(Place place);

    void onRegionSelected(Region region);
}

package com.melneren.pai_my.ui.adapter;

import com.melneren.pai_my.util.Place;
import com.melneren.pai_my.util.Region;

/**
 * onTagSelected is called for Region rows and onItemSelected for Place rows.
 */
public interface SelectionListener {
    void onItemSelected(Place place);

    void onTagSelected(Region region);
}

/*
 * Reacts to selections in the city search list. Choosing a place stores its name, coordinates and
 * code in static fields of PaiMyAppLication and closes the screen. Choosing a region narrows the
 * adapter to that region's places.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.ui.adapter.SelectionListener;
import com.melneren.pai_my.util.Place;
import com.melneren.pai_my.util.Region;

class SearchCityListener implements SelectionListener {
    final SearchCityActivity activity;

    SearchCityListener(SearchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaceSelected(Place place) {
        PaiMyAppLication.cityName = place.name;
        // The coordinates are cast to float to fit the static fields.
        PaiMyAppLication.cityLongitude = (float)place.longitude;
        PaiMyAppLication.cityLatitude = (float)place.latitude;
        PaiMyAppLication.cityCode = place.code;
        this.activity.finish();
    }

    @Override
    public void onRegionSelected(Region region) {
        // lastPlaceIndex is inclusive, so subList ends at lastPlaceIndex + 1; a region without places (-1) is skipped.
        if (region.firstPlaceIndex < 0) {
            return;
        }
        // For example, firstPlaceIndex 3 and lastPlaceIndex 5 give subList(3, 6), which holds
        // items 3, 4 and 5.
        this.activity.adapter.setItems(this.activity.cityGroups.subList(region.firstPlaceIndex, region.lastPlaceIndex + 1));
        this.activity.adapter.notifyDataSetChanged();
    }
}

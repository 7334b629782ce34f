package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.event.CityMessage;
import com.melneren.pai_my.data.model.CityModel;
import com.melneren.pai_my.manager.AppEventBus;
import com.melneren.pai_my.ui.adapter.SelectionListener;
import com.melneren.pai_my.util.Place;
import com.melneren.pai_my.util.Region;

/**
 * Handles region tags and city picks for LocationActivity.
 */
class LocationPickerListener implements SelectionListener {

  private final LocationActivity activity;

  LocationPickerListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRegionSelected(Region region) {
    // lastPlaceIndex is inclusive, so subList ends at lastPlaceIndex + 1. Example: firstPlaceIndex 3
    // and lastPlaceIndex 7 show places 3 to 7. The list is a view over allCities. A region without
    // places (-1) is skipped.
    if (region.firstPlaceIndex < 0) {
      return;
    }
    activity.adapter.setItems(activity.allCities.subList(region.firstPlaceIndex, region.lastPlaceIndex + 1));
    activity.adapter.notifyDataSetChanged();
    // The title is updated to the selected region's name.
    activity.mTitleBar.getCenterView().setText(region.name);
  }

  @Override
  public void onPlaceSelected(Place place) {
    // Copies the chosen place into a new CityModel, posts it on the event bus, then closes the
    // picker.
    CityModel cityModel = new CityModel();
    cityModel.setCityCode(place.code);
    cityModel.setSubMainName(place.name);
    cityModel.setLatitude(place.latitude);
    cityModel.setLongitude(place.longitude);

    AppEventBus.post(new CityMessage(24,cityModel));
    activity.finish();
  }
}

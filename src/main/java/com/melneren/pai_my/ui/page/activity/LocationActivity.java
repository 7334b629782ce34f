/*
 * Shows a selectable list of every region, or only one region's places when the launching intent
 * carries a Region under "DATA", and keeps the title bar showing the current city. The region and
 * place lists are read from static fields of LocationIndex after LocationIndexCache is called. On
 * start the activity registers on the event bus and starts location lookup. A CityMessage with
 * code 24 stores the located city in application-wide static fields and refreshes the title.
 * Unregistering in onStop means no messages are handled while the screen is hidden.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.event.CityMessage;
import com.melneren.pai_my.manager.AppEventBus;
import com.melneren.pai_my.manager.LocationHelper;
import com.melneren.pai_my.ui.adapter.SelectionAdapter;
import com.melneren.pai_my.ui.adapter.SelectionListener;
import com.melneren.pai_my.ui.view.TitleBar;
import com.melneren.pai_my.util.LocationIndex;
import com.melneren.pai_my.util.LocationIndexCache;
import com.melneren.pai_my.util.Place;
import com.melneren.pai_my.util.Region;

import java.util.ArrayList;

public class LocationActivity extends BaseActivity {

    @InjectView(R.id.title_bar)
    TitleBar mTitleBar;
    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.search_city)
    TextView mSearch;
    private ArrayList<Region> cities;
    SelectionAdapter adapter;
    ArrayList<Place> allCities;
    private SelectionListener clickListener;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_location;
    }

    @Override
    protected void initView() {
        // The return value is unused; the lists are read afterwards from LocationIndex's static
        // fields.
        LocationIndexCache.getLocationIndex(getResources());
        this.cities = LocationIndex.regions;

        LocationIndexCache.getLocationIndex(getResources());
        this.allCities = LocationIndex.places;
        Intent it = getIntent();
        Region region = null;
        // Without the extra, region stays null and the full region list is shown.
        if (it.hasExtra("DATA")) {
            region = (Region) it.getSerializableExtra("DATA");
        }

        adapter = new SelectionAdapter(this);
        // lastPlaceIndex is inclusive, so subList ends at lastPlaceIndex + 1: firstPlaceIndex 3 and
        // lastPlaceIndex 7 show places 3 to 7. The result is a view backed by allCities.
        if (null != region && region.firstPlaceIndex >= 0) {
            // show only the places belonging to the chosen region
            adapter.setItems(allCities.subList(region.firstPlaceIndex, region.lastPlaceIndex + 1));
            mTitleBar.getCenterView().setText(region.name);
        } else {
            // Reached with no region, or with a region whose firstPlaceIndex is negative; the
            // title is then left to updateCityTitle.
            adapter.setItems(this.cities);
        }

        clickListener = new LocationPickerListener(this);
        adapter.setListener(clickListener);
        mListView.setAdapter(adapter);
    }

    @OnClick(R.id.search_city)
    void searchCity() {
        Intent it = new Intent(this, SearchCityActivity.class);
        this.startActivity(it);
    }

    public void updateCityTitle() {
        // A region's page keeps the region's name as its title.
        if (getIntent().hasExtra("DATA")) return;
        // The title is a fixed prefix followed by the app-wide cityName. Before any city is
        // located, it shows whatever cityName already holds.
        mTitleBar.getCenterView().setText("当前城市-" + PaiMyAppLication.cityName);
    }

    public void onEvent(CityMessage evt){

        // Only code 24 is handled; any other code leaves the stored city and the title unchanged.
        switch (evt.code) {

            // located city received
            case 24:
                // cityName is set before updateCityTitle, which builds the title from it.
                // Longitude goes into cityLongitude and latitude into cityLatitude, both cast to
                // float.
                PaiMyAppLication.cityName = evt.city.getSubMainName();
                PaiMyAppLication.cityLongitude = (float) evt.city.getLongitude();
                PaiMyAppLication.cityLatitude = (float) evt.city.getLatitude();
                PaiMyAppLication.cityCode = evt.city.getCityCode();
                updateCityTitle();
                break;
        }
    }

    @Override
    public void onStart() {
        // The title is set from the stored city before anything is located. Registration comes
        // before the lookup starts, so this activity is already subscribed when the lookup begins.
        updateCityTitle();
        AppEventBus.register(this);
        LocationHelper.getInstance(this).start();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart, so the activity is registered once for each
        // visible period.
        AppEventBus.unregister(this);
        super.onStop();
    }
}

/*
 * Covers choosing the app's city from the bundled location index. The index is loaded before each
 * test, and the helpers then pick a region with at least two places and find rows by their visible
 * text. Picking a place from the region picker or the city search must finish the screen and write
 * the place's name, code and coordinates into the static PaiMyAppLication fields. The main feed
 * must then reload for that city. Empty regions must leave the list unchanged, and a network fix
 * must select the place at those coordinates.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.view.TitleBar;
import com.melneren.pai_my.util.LocationIndex;
import com.melneren.pai_my.util.LocationIndexCache;
import com.melneren.pai_my.util.Place;
import com.melneren.pai_my.util.Region;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing the app's city: the region and place picker, the city search and auto-locate. */
public class CityTest extends AppTestBase {

    @Before
    public void cityIndex() {
        // The tests read LocationIndex.regions and LocationIndex.places directly, so the index is
        // built from the app resources before each one.
        LocationIndexCache.getLocationIndex(RuntimeEnvironment.getApplication().getResources());
    }

    /** A region holding at least two places. */
    static Region region() {
        for (Region region : LocationIndex.regions) {
            // A region's places span firstPlaceIndex to lastPlaceIndex inclusive, so last greater
            // than first means at least two; for example first 4 and last 6 gives three places.
            if (region.lastPlaceIndex > region.firstPlaceIndex && region.firstPlaceIndex >= 0) {
                return region;
            }
        }
        throw new AssertionError("the city index holds no region with two places");
    }

    /** The row of the list at position, as its adapter binds it; its text is what the user reads. */
    static TextView row(ListView list, int position) {
        // Rows are plain TextViews bound fresh on each call, so their text is exactly what the
        // adapter shows.
        return (TextView) list.getAdapter().getView(position, null, list);
    }

    /** The position of the row showing this text, or -1. */
    static int find(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only a row whose right-hand compound drawable is null counts, so a row that shares
            // the text but carries such a drawable is passed over.
            if (row(list, i).getText().toString().equals(text) && row(list, i).getCompoundDrawables()[2] == null) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aPickedPlaceBecomesTheAppsCityAndTheFeedFollowsIt() {
        Region region = region();
        Place place = LocationIndex.places.get(region.lastPlaceIndex);
        // The goods is published in the chosen place's city, so it only appears once the feed
        // follows the new city.
        publish(otherUser(newPhone()), "城里的车", place.code, place.longitude, place.latitude);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, signIn(newPhone())).setup();
        TitleBar title = (TitleBar) main.get().findViewById(R.id.title_bar);
        title.getLeftView().performClick();
        Intent open = nextStarted(main.get());
        // The main screen is paused and stopped while the picker runs, so the later restart is
        // what makes it pick up the new city.
        main.pause().stop();

        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, open).setup().get();
        row(picker.mListView, LocationIndex.regions.indexOf(region)).performClick();
        assertEquals(region.name, picker.mTitleBar.getCenterView().getText().toString());
        // After a region is tapped the list switches to its places, last minus first plus one
        // rows.
        assertEquals(region.lastPlaceIndex - region.firstPlaceIndex + 1, picker.mListView.getAdapter().getCount());
        row(picker.mListView, find(picker.mListView, place.name)).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(place.name, PaiMyAppLication.cityName);
        assertEquals(place.code, PaiMyAppLication.cityCode);
        // The coordinates are stored as floats, so the expected doubles are narrowed before an
        // exact comparison.
        assertEquals((float) place.longitude, PaiMyAppLication.cityLongitude, 0);
        assertEquals((float) place.latitude, PaiMyAppLication.cityLatitude, 0);

        // Restarting and resuming the main screen makes the feed reload for the new city code and
        // shows the city name in the title bar's left view.
        main.restart().resume();
        final ListView feed = (ListView) main.get().findViewById(R.id.listview);
        waitFor(() -> ((HeaderViewListAdapter) feed.getAdapter()).getWrappedAdapter().getCount() == 1);
        assertEquals(place.name, title.getLeftView().getText().toString());
        View card = feed.getAdapter().getView(feed.getHeaderViewsCount(), null, feed);
        assertEquals("城里的车", ((TextView) card.findViewById(R.id.intro)).getText().toString());
    }

    @Test
    public void citySearchFiltersAsTheUserTypesAndStoresAPickLikeThePicker() {
        Region region = region();
        Place place = LocationIndex.places.get(region.lastPlaceIndex);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        // Text matching no place empties the adapter and shows the empty view with its fixed
        // message.
        type(search, R.id.input, "没有这种地方");
        assertEquals(0, search.mListView.getAdapter().getCount());
        View empty = search.mListView.getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("无相关搜索数据", ((TextView) empty).getText().toString());

        type(search, R.id.input, place.name);
        int at = find(search.mListView, place.name);
        assertTrue(at >= 0);
        row(search.mListView, at).performClick();
        assertTrue(search.isFinishing());
        assertEquals(place.name, PaiMyAppLication.cityName);
        assertEquals(place.code, PaiMyAppLication.cityCode);
        assertEquals((float) place.longitude, PaiMyAppLication.cityLongitude, 0);
        assertEquals((float) place.latitude, PaiMyAppLication.cityLatitude, 0);
    }

    @Test
    public void bothPickersListEveryPlaceOfARegionAndSkipAnEmptyOne() {
        Region region = region();
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // A region with only a name set is passed to each listener's onRegionSelected; the list
        // must still show every region afterwards.
        Region empty = new Region();
        empty.name = "空区";
        new LocationPickerListener(picker).onRegionSelected(empty);
        assertEquals(LocationIndex.regions.size(), picker.mListView.getAdapter().getCount());
        row(picker.mListView, LocationIndex.regions.indexOf(region)).performClick();
        assertEquals(region.lastPlaceIndex - region.firstPlaceIndex + 1, picker.mListView.getAdapter().getCount());
        assertEquals(LocationIndex.places.get(region.lastPlaceIndex).name, row(picker.mListView, picker.mListView.getAdapter().getCount() - 1).getText().toString());

        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class).setup().get();
        new SearchCityListener(search).onRegionSelected(empty);
        // Typing the region's name puts its row first, and tapping it lists all of that region's
        // places.
        type(search, R.id.input, region.name);
        row(search.mListView, 0).performClick();
        assertEquals(region.lastPlaceIndex - region.firstPlaceIndex + 1, search.mListView.getAdapter().getCount());
    }

    @Test
    public void autoLocateNamesThePlaceNearestTheFix() {
        Place place = LocationIndex.places.get(region().lastPlaceIndex);
        LocationManager manager = networkLocation();
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // The fix is placed exactly on the place's coordinates, so it is the nearest place and
        // becomes the city.
        locate(manager, place.longitude, place.latitude);
        assertEquals(place.code, PaiMyAppLication.cityCode);
        assertEquals("当前城市-" + place.name, picker.mTitleBar.getCenterView().getText().toString());
        assertEquals((float) place.longitude, PaiMyAppLication.cityLongitude, 0);
    }
}

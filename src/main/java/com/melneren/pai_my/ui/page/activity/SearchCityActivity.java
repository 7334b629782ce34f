/*
 * Shows the regions and places whose names contain the typed text. initView loads both lists from
 * LocationIndex, gives the results list to a SelectionAdapter and attaches a text watcher to the
 * input. Each call to filterCities rebuilds results from scratch, and the submit button closes the
 * activity.
 */
package com.melneren.pai_my.ui.page.activity;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.adapter.SelectionAdapter;
import com.melneren.pai_my.util.LocationIndex;
import com.melneren.pai_my.util.LocationIndexCache;
import com.melneren.pai_my.util.Place;
import com.melneren.pai_my.util.Region;

import java.util.ArrayList;

/**
 * Activity to search city.
 */
public class SearchCityActivity extends BaseActivity {

	SelectionAdapter adapter;
    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.submit)
    Button mButton;
    @InjectView(R.id.input)
    EditText mEditText;
	private ArrayList<Region> cities;
	ArrayList<Place> cityGroups;
	/**
	 * Holds Region and Place objects in one list, which is why the list is raw.
	 */
	private ArrayList results = new ArrayList();

	/**
	 * Regions are added before places, so when a search matches both, cities come first. Matching
	 * is a case-sensitive substring test, and an empty filter matches every name because any
	 * string contains the empty string.
	 */
	void filterCities(String filterStr) {
		results.clear();
		// 按城市过滤
		for (Region region : cities) {
			if (region.getName().contains(filterStr)) {
				results.add(region);
			}
		}
		for (Place place : cityGroups) {
			if (place.name.contains(filterStr)) {
				results.add(place);
			}
		}
		// results is the list handed to the adapter in initView, so it is refilled in place and
		// the adapter is then told to redraw.
		adapter.notifyDataSetChanged();
	}

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_search_city;
    }

    @Override
    protected void initView() {
		adapter = new SelectionAdapter(this);
		adapter.setListener(new SearchCityListener(this));
		adapter.setItems(results);
        mListView.setAdapter(adapter);
		// The empty view is added to the list's parent because ListView.setEmptyView only toggles
		// visibility. The view must already be in the hierarchy to appear when results is empty.
		TextView emptyView = new TextView(this);
		emptyView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
		emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		emptyView.setText("无相关搜索数据");
		((ViewGroup) mListView.getParent()).addView(emptyView);
		mListView.setEmptyView(emptyView);
		LocationIndexCache.getLocationIndex(getResources());
		cities = LocationIndex.regions;
		LocationIndexCache.getLocationIndex(getResources());
		cityGroups = LocationIndex.places;
		// Attached only after cities and cityGroups are assigned, since filterCities reads both.
		mEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    @OnClick(R.id.submit)
    void onCancelClick() {
        finish();
    }
}

/*
 * Opens SearchActivity when the view it is attached to is clicked. The cast requires the hosting
 * activity to be a BaseActivity; any other activity throws ClassCastException.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

import com.melneren.pai_my.ui.page.activity.BaseActivity;
import com.melneren.pai_my.ui.page.activity.SearchActivity;

class SearchClickListener implements View.OnClickListener {

    private final DiscoveryFragment fragment;

    SearchClickListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity)fragment.getActivity()).openActivity(SearchActivity.class);
    }
}

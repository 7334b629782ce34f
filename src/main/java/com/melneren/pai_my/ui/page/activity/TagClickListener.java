/*
 * Per-row click handler that hands the tag bound to its row back to the add tag activity through
 * returnTag.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.pai_my.data.model.TagAdsData;

class TagClickListener implements View.OnClickListener {
    final TagAdsData.Tag tag;
    final TagListAdapter adapter;

    TagClickListener(TagListAdapter adapter, TagAdsData.Tag tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.returnTag(this.tag);
    }
}

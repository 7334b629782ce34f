/*
 * Opens GenericFeedActivity as a tag feed when a tag ad is tapped, passing the tag's name as both
 * the title and the feed data.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.melneren.pai_my.data.model.TagAdsData;
import com.melneren.pai_my.ui.page.activity.GenericFeedActivity;

class TagAdClickListener implements View.OnClickListener {
    final TagAdsAdapter adapter;
    final TagAdsData.Tag tag;

    TagAdClickListener(TagAdsAdapter tagAdsAdapter, TagAdsData.Tag tag) {
        this.adapter = tagAdsAdapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, GenericFeedActivity.class);
        // A tag named "food" gives the title "#food#", TYPE "tag" and TYPE_DATA "food".
        intent.putExtra("TITLE", "#" + this.tag.getName() + "#");
        intent.putExtra("TYPE", "tag");
        intent.putExtra("TYPE_DATA", this.tag.getName());
        this.adapter.context.startActivity(intent);
    }
}

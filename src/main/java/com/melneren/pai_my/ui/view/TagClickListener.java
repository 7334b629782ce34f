/*
 * Opens GenericFeedActivity for one tag when its label is tapped. TagView.setTags installs this
 * listener only when the view is not editable.
 */
package com.melneren.pai_my.ui.view;

import android.content.Intent;
import android.view.View;

import com.melneren.pai_my.data.model.TagItem;
import com.melneren.pai_my.ui.page.activity.GenericFeedActivity;

class TagClickListener implements View.OnClickListener {
    final TagView tagView;
    final TagItem item;

    TagClickListener(TagView tagView, TagItem item) {
        this.tagView = tagView;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(tagView.activity,GenericFeedActivity.class);
        // A tag named coffee yields the title #coffee#, while TYPE_DATA carries the bare name.
        String title = "#" + this.item.getName() + "#";
        intent.putExtra("TITLE",title);
        intent.putExtra("TYPE","tag");
        intent.putExtra("TYPE_DATA",this.item.getName());
        tagView.activity.startActivity(intent);
    }
}

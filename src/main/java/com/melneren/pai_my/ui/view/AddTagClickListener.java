/*
 * Click listener that opens AddTagActivity from the TagView's activity through
 * startActivityForResult. TagView.setupEditor registers it on the label selector's text entry, and
 * the result comes back under request code 8080.
 */
package com.melneren.pai_my.ui.view;

import android.content.Intent;
import android.view.View;

import com.melneren.pai_my.ui.page.activity.AddTagActivity;

class AddTagClickListener implements View.OnClickListener {
    final TagView tagView;

    AddTagClickListener(TagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(tagView.activity,AddTagActivity.class);
        tagView.activity.startActivityForResult(intent, 8080);
    }
}

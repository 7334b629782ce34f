/*
 * Opens UserHomeActivity for the user behind a star log row, with the log's UserInfo under the
 * DATA extra.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.melneren.pai_my.data.model.StarLog;
import com.melneren.pai_my.ui.page.activity.UserHomeActivity;

class StarLogUserClickListener implements View.OnClickListener {
    final StarLogAdapter adapter;
    final StarLog log;

    StarLogUserClickListener(StarLogAdapter starLogAdapter, StarLog starLog) {
        this.adapter = starLogAdapter;
        this.log = starLog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, UserHomeActivity.class);
        // The user info is read at click time. StarLogAdapter attaches this listener only when
        // that info and its avatar are present.
        intent.putExtra("DATA", this.log.getUserInfo());
        this.adapter.context.startActivity(intent);
    }
}

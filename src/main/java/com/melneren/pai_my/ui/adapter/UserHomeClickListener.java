/*
 * Opens the tapped user's home page from the adapter's context; PersonListAdapter attaches one of
 * these to each row's avatar.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.ui.page.activity.UserHomeActivity;

class UserHomeClickListener implements View.OnClickListener {

    final PersonListAdapter adapter;
    final UserInfo user;

    UserHomeClickListener(PersonListAdapter adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UserHomeActivity.class);
        // The whole UserInfo object travels in the intent under "DATA", not just its id.
        intent.putExtra("DATA", user);
        adapter.context.startActivity(intent);
    }

}

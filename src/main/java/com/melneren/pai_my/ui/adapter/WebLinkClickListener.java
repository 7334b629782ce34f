/*
 * Opens WebActivity for one entry of an AdsPagerAdapter, passing that entry under the URL extra.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.melneren.pai_my.ui.page.activity.WebActivity;

class WebLinkClickListener implements View.OnClickListener {
    final AdsPagerAdapter adapter;
    final int position;

    WebLinkClickListener(AdsPagerAdapter adsPagerAdapter, int position) {
        this.adapter = adsPagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, WebActivity.class);
        // The entry is read from the adapter's ads list at click time, by the index stored when
        // the listener was made.
        intent.putExtra("URL", this.adapter.ads.get(this.position));
        this.adapter.context.startActivity(intent);
    }
}

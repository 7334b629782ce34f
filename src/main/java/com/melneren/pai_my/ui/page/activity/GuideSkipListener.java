/*
 * A tap on the guide's last page opens SplashActivity and finishes GuideActivity, so back does not
 * return to the guide.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

class GuideSkipListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;

    GuideSkipListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.openActivity(SplashActivity.class);
        adapter.activity.finish();
    }
}

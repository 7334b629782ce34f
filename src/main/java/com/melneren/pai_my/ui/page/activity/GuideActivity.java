/*
 * Shows a cycling guide pager with a circle indicator on first launch, and on later launches
 * forwards straight to the splash screen. onInitData checks the first-launch flag from
 * PrefManager, and initView fills the injected pager with a GuidePagerAdapter and starts it
 * scrolling.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import butterknife.InjectView;

import com.melneren.pai_my.R;
import com.melneren.pai_my.manager.PrefManager;
import com.melneren.pai_my.ui.view.AutoScrollViewPager;
import com.melneren.pai_my.ui.view.CirclePageIndicator;

public class GuideActivity extends BaseActivity {

    @InjectView(R.id.pager)
    AutoScrollViewPager mViewPager;
    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;


    private GuidePagerAdapter bannerAdapter;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_guide;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The guide is shown only on the first launch
        if (PrefManager.getInstance().getFirstLaunchFlag() > 0) {
            // A positive flag means an earlier launch was recorded, so finish drops this activity
            // after starting the splash screen.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            PrefManager.getInstance().markFirstLaunch();
        }
    }

    @Override
    public void initView() {
        bannerAdapter = new GuidePagerAdapter(this);
        mViewPager.setAdapter(bannerAdapter);
        mViewPager.setCycle(true);
        mIndicator.setViewPager(mViewPager);
        mViewPager.setInterval(3000L);
        mViewPager.startAutoScroll();
    }


}

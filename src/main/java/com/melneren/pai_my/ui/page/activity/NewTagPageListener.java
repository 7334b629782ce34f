/*
 * Keeps NewTagImageActivity in step with its pager. When a page is selected, its index goes into
 * currentIndex, and the TagView the adapter holds for that page becomes the activity's current tag
 * view.
 */
package com.melneren.pai_my.ui.page.activity;

import android.support.v4.view.ViewPager;

import com.melneren.pai_my.ui.view.TagView;
import com.melneren.pai_my.util.LogUtil;

class NewTagPageListener implements ViewPager.OnPageChangeListener {

    final NewTagImageActivity activity;

    NewTagPageListener(NewTagImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state are ignored; only a completed page selection changes
     * anything.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        LogUtil.logDebug("NewTag", "positon:" + position);
        TagView view = activity.pagerAdapter.getTagView(position);
        activity.setTagView(view);
        LogUtil.logDebug("NewTag", "tagview:" + view);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * Pager listener for ImageViewActivity that reacts only to page selection. It writes the selected
 * index into the activity's position field and ignores scroll offsets and scroll state, so
 * position changes only when a page is reported selected.
 */
package com.melneren.pai_my.ui.page.activity;

/**
 * Keeps ImageViewActivity.position matched to the selected page, so Save stores the image on
 * screen.
 */
class ImageViewPageChangeListener implements com.melneren.pai_my.ui.view.PageChangeListener {

    final ImageViewActivity activity;

    ImageViewPageChangeListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

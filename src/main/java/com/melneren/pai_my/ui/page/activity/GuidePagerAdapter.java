/*
 * Supplies the four full-screen pages of GuideActivity's onboarding pager. It builds a new
 * ImageView each time the ViewPager asks for a page and removes that view when the page is
 * destroyed. Positions 0 to 3 show guide1, guide2, guide3 and guide5, and only the last page
 * responds to a tap, through GuideSkipListener.
 */
package com.melneren.pai_my.ui.page.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melneren.pai_my.R;

public class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;
    final int selectedPosition;

    public GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
        selectedPosition = -1;
    }

    public View createPageView(int position, View convertView, ViewGroup container) {
        ImageView image = new ImageView(activity);
        image.setOnClickListener(null);
        // guide1 is the default, so position 0 and any position outside 1 to 3 get it.
        int bgRes = R.drawable.guide1;
        switch (position) {
            case 1:
                bgRes = R.drawable.guide2;
                break;
            case 2:
                bgRes = R.drawable.guide3;
                break;
            case 3:
                bgRes = R.drawable.guide5;
                // The listener gets this adapter and reaches the activity through it.
                image.setOnClickListener(new GuideSkipListener(this));
                break;
        }
        image.setImageResource(bgRes);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = createPageView(position, null, container);
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, so an identity comparison matches them.
        return view == object;
    }
}

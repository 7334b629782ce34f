/*
 * Forwards a tap on a slide image to the pager adapter's IndexSelectListener with the image's
 * index; when no listener is set, the tap is ignored.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

    final ImageSlidePagerAdapter pager;
    final int index;

    ImageClickListener(ImageSlidePagerAdapter pager, int index) {
        this.pager = pager;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (pager.listener != null)
            pager.listener.onSelect(index);
    }

}

/*
 * On a single tap over the image, moves the TagView's placeholder label to the last touch
 * position, makes it visible and opens the label selector.
 */
package com.melneren.pai_my.ui.view;

import android.view.View;

import com.melneren.imagezoom.OnSingleTapListener;

class TagOverlayListener implements OnSingleTapListener {
    final TagView tagView;

    TagOverlayListener(TagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public void onSingleTap() {
        tagView.labelView.setLocation((int) tagView.drawableOverlay.getmLastMotionScrollX(), (int) tagView.drawableOverlay.getmLastMotionScrollY());
        tagView.labelView.setVisibility(View.VISIBLE);

        tagView.labelSelector.show();
        // postInvalidate requests a redraw of the container and also works off the UI thread.
        tagView.container.postInvalidate();
    }
}

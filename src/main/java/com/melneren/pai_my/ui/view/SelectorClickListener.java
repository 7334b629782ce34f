/*
 * Click listener that turns TagView's label selector into a placed label: the selector closes and
 * labelView appears where the selector was last touched.
 */
package com.melneren.pai_my.ui.view;

import android.view.View;

/**
 * Hides the selector and shows the placeholder at the last touch point. addLabel places the next
 * tag there.
 */
class SelectorClickListener implements View.OnClickListener {
    final TagView tagView;

    SelectorClickListener(TagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        // The touch point is still read from the selector after hide.
        tagView.labelSelector.hide();
        // The float coordinates are truncated to whole pixels.
        tagView.labelView.setLocation((int) tagView.labelSelector.getmLastTouchX(),
                (int) tagView.labelSelector.getmLastTouchY());
        tagView.labelView.setVisibility(View.VISIBLE);
    }
}

/*
 * Rating listener for FeedbackActivity. Each level reported by its widget is copied into the
 * activity field as is, with no clamping or validation.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.widget.OnRatingChangeListener;

class FeedbackWlSetter implements OnRatingChangeListener {
    final FeedbackActivity activity;

    FeedbackWlSetter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int level) {
        // Stores only the latest level from this widget in ratingWl, overwriting earlier ones.
        activity.ratingWl = level;
    }
}

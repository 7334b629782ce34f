/*
 * Rating listener for FeedbackActivity. Each level reported by its widget is written straight into
 * the activity field with no range check.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.widget.OnRatingChangeListener;

class FeedbackNcSetter implements OnRatingChangeListener {
    final FeedbackActivity activity;

    FeedbackNcSetter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int level) {
        // Stores only the latest level from this widget in ratingNc, overwriting earlier ones.
        activity.ratingNc = level;
    }
}

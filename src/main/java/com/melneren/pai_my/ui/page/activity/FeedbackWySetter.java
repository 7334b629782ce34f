/*
 * Rating listener for FeedbackActivity. Each reported level is written directly into the activity
 * field, so that field always holds the widget's most recent value.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.widget.OnRatingChangeListener;

class FeedbackWySetter implements OnRatingChangeListener {
    final FeedbackActivity activity;

    FeedbackWySetter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int level) {
        // Stores only the latest level from this widget in ratingWy, overwriting earlier ones.
        activity.ratingWy = level;
    }
}

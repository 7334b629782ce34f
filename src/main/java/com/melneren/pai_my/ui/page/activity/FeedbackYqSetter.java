/*
 * Rating listener for FeedbackActivity. Each reported level is copied into the activity field
 * unchanged, so the field holds whatever the widget last sent.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.widget.OnRatingChangeListener;

class FeedbackYqSetter implements OnRatingChangeListener {
    final FeedbackActivity activity;

    FeedbackYqSetter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int level) {
        // Stores only the latest level from this widget in ratingYq, overwriting earlier ones.
        activity.ratingYq = level;
    }
}

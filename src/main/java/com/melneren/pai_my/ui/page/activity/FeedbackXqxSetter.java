/*
 * Rating listener for FeedbackActivity. Each level reported by its widget is stored directly in
 * the activity field, with no range check or conversion.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.widget.OnRatingChangeListener;

class FeedbackXqxSetter implements OnRatingChangeListener {
    final FeedbackActivity activity;

    FeedbackXqxSetter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int level) {
        // Stores only the latest level from this widget in ratingXqx, overwriting earlier ones.
        activity.ratingXqx = level;
    }
}

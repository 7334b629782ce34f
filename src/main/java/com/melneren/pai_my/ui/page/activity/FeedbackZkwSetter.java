/*
 * Rating listener for FeedbackActivity. Each level reported by its widget is written directly into
 * the activity field, with no validation of its range.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.widget.OnRatingChangeListener;

class FeedbackZkwSetter implements OnRatingChangeListener {
    final FeedbackActivity activity;

    FeedbackZkwSetter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int level) {
        // Stores only the latest level from this widget in ratingZkw, overwriting earlier ones.
        activity.ratingZkw = level;
    }
}

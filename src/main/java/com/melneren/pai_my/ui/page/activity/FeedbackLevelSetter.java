package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.widget.OnRatingChangeListener;

class FeedbackLevelSetter implements OnRatingChangeListener {
    final FeedbackActivity activity;

    FeedbackLevelSetter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int level) {
        // Stores only the latest level from this widget in ratingWy, overwriting earlier ones.
        activity.ratingWy = level;
    }
}

package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.widget.OnRatingChangeListener;

class FeedbackScoreSetter implements OnRatingChangeListener {
    final FeedbackActivity activity;

    FeedbackScoreSetter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int score) {
        // Stores only the latest score from this widget in ratingWl, overwriting earlier ones.
        activity.ratingWl = score;
    }
}

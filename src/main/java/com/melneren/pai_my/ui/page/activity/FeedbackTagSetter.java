package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.widget.OnRatingChangeListener;

class FeedbackTagSetter implements OnRatingChangeListener {
    final FeedbackActivity activity;

    FeedbackTagSetter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int tag) {
        // Stores only the latest value from this widget in ratingXqx, overwriting earlier ones.
        activity.ratingXqx = tag;
    }
}

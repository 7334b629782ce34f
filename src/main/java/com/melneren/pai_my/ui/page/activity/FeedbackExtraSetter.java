package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.widget.OnRatingChangeListener;

class FeedbackExtraSetter implements OnRatingChangeListener {
    final FeedbackActivity activity;

    FeedbackExtraSetter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(int tag) {
        // Stores only the latest value from this widget in ratingZkw, overwriting earlier ones.
        activity.ratingZkw = tag;
    }
}

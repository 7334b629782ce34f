/*
 * Sends a click on its bound view to FeedbackActivity.submitFeedback; the debouncing base drops
 * repeat clicks that come before its re-enable post runs.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSubmitClickListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewInjector injector;
    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity$$ViewInjector injector, FeedbackActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submitFeedback();
    }
}

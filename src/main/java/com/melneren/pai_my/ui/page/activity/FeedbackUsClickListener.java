/*
 * Sends a click on its bound view to FeedbackUsActivity.submitReply; the debouncing base drops a
 * second tap that comes before its re-enable post runs.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackUsClickListener extends DebouncingOnClickListener {
    final FeedbackUsActivity$$ViewInjector injector;
    final FeedbackUsActivity activity;

    FeedbackUsClickListener(FeedbackUsActivity$$ViewInjector injector, FeedbackUsActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submitReply();
    }
}

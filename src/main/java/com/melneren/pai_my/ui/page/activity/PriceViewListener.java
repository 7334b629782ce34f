/*
 * Progress listener that writes each reported percent straight into mPrice as text; for example,
 * 0.5 shows as "0.5".
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.ui.view.ProgressListener;

class PriceViewListener implements ProgressListener {
    final AuctionHistoryActivity activity;

    PriceViewListener(AuctionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onProgress(float percent) {
        activity.mPrice.setText("" + percent);
    }
}

/*
 * Holds the AuctionDetailActivity given at construction. The clicked view is ignored, so one
 * instance set on several views sends them all to the same activity.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

/**
 * A plain listener with no debounce, so every tap calls showBidPop.
 */
class AuctionDetailBidClickListener implements View.OnClickListener  {
        final AuctionDetailActivity activity;

        AuctionDetailBidClickListener(AuctionDetailActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.showBidPop();
        }
}

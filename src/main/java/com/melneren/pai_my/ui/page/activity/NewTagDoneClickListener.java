/*
 * Finishes NewTagImageActivity with RESULT_OK, returning its tagImages under the extra key DATA.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class NewTagDoneClickListener implements View.OnClickListener {

    final NewTagImageActivity activity;

    NewTagDoneClickListener(NewTagImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The named class only addresses the intent; the result goes back to whichever activity
        // started this one for a result.
        Intent intent = new Intent(activity, AuctionHistoryActivity.class);
        intent.putExtra("DATA", activity.tagImages);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

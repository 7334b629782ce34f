/*
 * Opens a single-choice dialog listing the reports string array, with the first entry preselected.
 * The chosen reason is handed to ReportDialogListener.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.pai_my.R;
import com.melneren.pai_my.util.DialogUtils;

class ReportClickListener implements View.OnClickListener {

    final AuctionDetailActivity activity;

    ReportClickListener(AuctionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showSingleChoice(this.activity, this.activity.getResources().getStringArray(R.array.reports), 0, new ReportDialogListener(this));
    }
}

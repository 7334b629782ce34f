/*
 * Sends the reason picked in the report dialog as a report request, together with the id of the
 * goods on the auction detail screen. The goods must already be loaded when the choice is made.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.DialogInterface;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.util.SingleChoiceCallback;

class ReportDialogListener implements SingleChoiceCallback {
    final ReportClickListener listener;

    ReportDialogListener(ReportClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemChosen(DialogInterface dialog, String reason, int position) {
        ApiServices.getPayService().report(reason, this.listener.activity.goods.getId(), new ReportCallback(this));
    }
}

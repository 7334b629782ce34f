/*
 * Click listener on the TitleBar's left view that finishes the activity hosting the bar. If the
 * bar's context is not an Activity, the click does nothing.
 */
package com.melneren.pai_my.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final TitleBar titleBar;

    FinishClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        Context ctx = titleBar.getContext();
        if (ctx instanceof Activity)
            ((Activity)ctx).finish();
    }
}

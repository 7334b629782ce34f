package com.melneren.pai_my.ui.page.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Consumes only the Enter key-down. Key-up and all other keys are left unconsumed.
     */
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean flag = false;
        // 66 is KEYCODE_ENTER, 0 is ACTION_DOWN
        if ((i == 66) && (keyEvent.getAction() == 0)) {
            activity.onSubmitClick();
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }
}

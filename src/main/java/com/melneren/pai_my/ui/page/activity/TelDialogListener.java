package com.melneren.pai_my.ui.page.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melneren.pai_my.util.DialogCallback;

class TelDialogListener implements DialogCallback {

    final PersonInfoActivity activity;
    final EditText editText;

    TelDialogListener(PersonInfoActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onDialogShown(DialogInterface dialog, View target) {

    }

    /**
     * Runs for any dialog button, because the button index is never checked. Empty text leaves
     * both the label and editInfo unchanged; otherwise both get the new number.
     */
    @Override
    public void onDialogButtonClick(DialogInterface dialog, View target, int button) {
        String tel = editText.getText().toString();
        if (!TextUtils.isEmpty(tel)) {
            activity.mTel.setText(tel);
            activity.editInfo.setMobilePhoneNumber(tel);
        }
    }
}

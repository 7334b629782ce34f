/*
 * Copies the choice from the gender dialog into PersonInfoActivity. The item's name goes to the
 * label, and its list position is stored as the gender value in editInfo.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.DialogInterface;

import com.melneren.pai_my.util.SingleChoiceCallback;

class SexDialogListener implements SingleChoiceCallback {

    final PersonInfoActivity activity;

    SexDialogListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(DialogInterface dialog, String name, int position) {
        activity.mSex.setText(name);
        activity.editInfo.setGender(position);
    }
}

/*
 * Text watcher that keeps PersonInfoActivity's pending profile edit in step with the sign field as
 * the user types.
 */
package com.melneren.pai_my.ui.page.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the sign text into PersonInfoActivity.editInfo as the profile, so that save sends it.
 */
class SignTextWatcher implements TextWatcher {
    final PersonInfoActivity activity;

    SignTextWatcher(PersonInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the finished text matters, so the before and during callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs on every edit, so editInfo holds the latest text, an empty string once the
        // field is cleared.
        activity.editInfo.setProfile(s.toString());
    }
}

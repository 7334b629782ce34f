/*
 * Submits the login form from the keyboard. The Go action or an Enter key-down calls
 * toggleKeyboard with the auth code field, then doLogin.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
  private final LoginActivity activity;

  LoginEditorActionListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_GO
            || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
      activity.toggleKeyboard(true,
              activity.mAuthCode);
      activity.doLogin();
    }
    // Returns true for every action, so the event is consumed even when no login starts.
    return true;
  }
}

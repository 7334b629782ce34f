/*
 * Passes the tapped item and its position to the callback, then cancels the dialog so that one tap
 * both chooses and closes; with a null callback the tap only closes it.
 */
package com.melneren.pai_my.util;

import android.content.DialogInterface;

final class SingleChoiceListener implements DialogInterface.OnClickListener {
    final SingleChoiceCallback callback;
    final String[] items;

    SingleChoiceListener(SingleChoiceCallback callback, String[] items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if( callback != null){
            callback.onItemChosen(dialog, items[which], which);
        }
        dialog.cancel();
    }
}

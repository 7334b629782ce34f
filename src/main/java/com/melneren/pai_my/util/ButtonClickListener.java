/*
 * Adapts a dialog button click to DialogCallback, passing the button id and the view given at
 * construction; with a null callback a click does nothing.
 */
package com.melneren.pai_my.util;

import android.content.DialogInterface;
import android.view.View;

final class ButtonClickListener implements DialogInterface.OnClickListener{
    final DialogCallback callback;
    final View view;

    ButtonClickListener(DialogCallback callback, View view){
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if( callback != null ){
            callback.onDialogButtonClick(dialog, view, which);
        }
    }
}

/*
 * Callback pair for a dialog with a custom view: a shown notice and each button click.
 */
package com.melneren.pai_my.util;

public interface DialogCallback{
    public void onDialogShown(android.content.DialogInterface dialog, android.view.View view);
    public void onDialogButtonClick(android.content.DialogInterface dialog, android.view.View view, int which);
}

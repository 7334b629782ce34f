/*
 * Receives the chosen item's text and index from a single-choice dialog.
 */
package com.melneren.pai_my.util;

public interface  SingleChoiceCallback{
    public void onItemChosen(android.content.DialogInterface dialog, String item, int index);
}

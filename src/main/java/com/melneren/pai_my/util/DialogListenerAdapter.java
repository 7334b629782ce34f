package com.melneren.pai_my.util;

import android.content.DialogInterface;

/** Handy implementation class which forwards button click events to
 * shorter, simpler methods.
 */
public class DialogListenerAdapter implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

	/** This method is called after the positive (OK) button is pressed.
	 */
	public void onPositiveClick(android.content.DialogInterface dialog) { }
	/** This method is called after the negative (Cancel) button is pressed. */
	public void onNegativeClick(android.content.DialogInterface dialog) { }
	/** This method is called after the neutral button is pressed. */
	public void onNeutralClick(android.content.DialogInterface dialog) { }
	/** This method is called when the Dialog is cancelled.
	 */
	public void onCancel(android.content.DialogInterface dialog) { }

	/** Forwards a button click to the matching method.
	 * @param dialog The dialog which generated the button click.
	 * @param which The ID of the button pressed.
	 */
	public final void onClick(android.content.DialogInterface dialog, int which) {
		// which is one of the DialogInterface BUTTON_* constants; any other value, such as a list
		// position, is ignored. onClick is final, so subclasses override only the per-button
		// handlers, which are all no-ops by default.
		switch (which) {
			case android.content.DialogInterface.BUTTON_POSITIVE:
				onPositiveClick(dialog);
				break;
			case android.content.DialogInterface.BUTTON_NEGATIVE:
				onNegativeClick(dialog);
				break;
			case android.content.DialogInterface.BUTTON_NEUTRAL:
				onNeutralClick(dialog);
				break;
			default: break;
		}
	}

	/** This method is called when the dialog is dismissed.
	 * @param dialog The dialog which is being dismissed.
	 */
	public void onDismiss(android.content.DialogInterface dialog) {
	}

}

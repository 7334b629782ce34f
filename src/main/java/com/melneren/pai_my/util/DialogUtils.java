package com.melneren.pai_my.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.melneren.pai_my.R;

/**
 * Common utilities for Dialogs.
 */
public final class DialogUtils {

	/**
	 * Only one progress dialog is tracked at a time.
	 */
	private static ProgressDialog progressDialog;

	/**
	 * Displays a short toast notification.
	 * 
	 * @param context
	 *            The activity context that we wish to display to toast in.
	 * @param stringResId
	 *            The resource id of the string that we want to show.
	 */
	public static void showToast(Context context, int stringResId) {
		showToast(context, stringResId, Toast.LENGTH_SHORT);
	}
	/**
	 * Displays a toast notification.
	 * 
	 * @param context
	 *            The activity context that we wish to display to toast in.
	 * @param stringResId
	 *            The resource id of the string that we want to show.
	 * @param duration
	 *            How long to show the toast for in (long, short)
	 */
	public static void showToast(Context context, int stringResId, int duration) {
		Toast.makeText(context, stringResId, duration).show();
	}
	/**
	 * Shows a short toast notification.
	 * 
	 * @param context
	 *            The activity context that we wish to display to toast in.
	 * @param text
	 *            The string text that we want to show.
	 */
	public static void showToast(Context context, CharSequence text) {
		// A null context is skipped only in this overload; the others pass it straight to Toast.
		if( context != null )
		showToast(context, text, Toast.LENGTH_SHORT);
	}
	/**
	 * Shows a toast notification.
	 * 
	 * @param context
	 *            The activity context that we wish to display to toast in.
	 * @param text
	 *            The string text that we want to show.
	 * @param duration
	 *            How long to show the toast for in (long, short)
	 */
	public static void showToast(Context context, CharSequence text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	/**
	 * Shows an unclosable progress spinner with a message to the user.
	 * 
	 * @param context
	 *            The activity context that we wish to display the spinner in.
	 * @param message
	 *            The message that we want to be displayed.
	 */
	public static void showProgress(Context context, String message) {
		showProgress(context, message, false);
	}
	/**
	 * Shows an unclosable progress spinner with a message taken from a string
	 * resource.
	 * 
	 * @param context
	 *            The activity context that we wish to display the spinner in.
	 * @param stringResId
	 *            The resource id of the message that we want to be displayed.
	 */
	public static void showProgress(Context context, int stringResId) {
		// The message is null when the id is -1 or the resource is not found.
		showProgress(context, getStringOrNull(context, stringResId));
	}
	/**
	 * Shows a progress spinner to the user.
	 * 
	 * @param context
	 *            The activity context that we wish to display to spinner in.
	 * @param message
	 *            The message that we want to be displayed.
	 * @param cancelable
	 *            Whether or not our spinner is cancelable (dismiss when clicked
	 *            on).
	 */
	public static void showProgress(Context context, String message, boolean cancelable) {
		showProgress(context, message, cancelable, null, null);
	}
	/**
	 * Shows a progress spinner to the user.
	 * 
	 * @param context
	 *            The activity context that we wish to display to spinner in.
	 * @param message
	 *            The message that we want to be displayed.
	 * @param cancelable
	 *            Whether or not our spinner is cancelable (dismiss when clicked
	 *            on).
	 * @param onCancel
	 *            The listener that we want to be registered on the spinner,
	 *            cancel events.
	 * @param onDismiss
	 *            The listener that we want to be registered on the spinner,
	 *            dismiss events.
	 */
	public static void showProgress(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener onCancel, DialogInterface.OnDismissListener onDismiss) {
		// Any spinner already showing is dismissed first, so the static field never loses track of
		// a visible dialog.
		dismissProgress();
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(cancelable);
		progressDialog.setOnCancelListener(onCancel);
		progressDialog.setOnDismissListener(onDismiss);
		progressDialog.setMessage(message);
		progressDialog.show();
	}
	/**
	 * Dismisses the currently displayed progress dialog.
	 */
	public static void dismissProgress() {
		if( progressDialog != null ){
			progressDialog.dismiss();
			// The field is cleared so that a second call does nothing.
			progressDialog = null;
		}
	}

	/**
	 * Returns null for id -1 or a missing resource instead of throwing.
	 */
	public static String getStringOrNull(Context context, int id){
		String result = null;

		if(id != -1)
			try {
				result = context.getResources().getString(id);
			} catch (Resources.NotFoundException e) {
				result = null;
			}

		return result;
	}
	public static void showAlert(Context context, String title, int icon, String message, DialogListenerAdapter listener, int... buttons){
		showAlert(context, title, icon, message, true, listener, buttons);
	}
	public static void showAlert(Context context, String title, String message, DialogListenerAdapter listener, int... buttons){
		showAlert(context, title, 0, message, listener, buttons);
	}
	public static void showAlert(Context context, String title, int icon, String message, boolean cancelable, DialogListenerAdapter listener, int... buttons){
		showAlert(context, title, icon, message, cancelable, listener, -1, buttons);
	}
	public static void showAlert(Context context, String title, int icon, String message, boolean cancelable, DialogListenerAdapter listener, int positiveButton, int... buttons){
		showAlert(context, title, icon, message, cancelable, listener, -1, 17, buttons);
	}
	public static void showAlert(Context context, String title, int icon, String message, boolean cancelable, DialogListenerAdapter listener, int positiveButton, int negativeButton, int... buttons){
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle(title);
		// An icon of 0 means the launcher icon, -1 means no icon, and any other value is used as a
		// drawable id.
		if(icon == 0){
			alert.setIcon(R.mipmap.ic_launcher);
		} else if (icon != -1){
			alert.setIcon(icon);
		}
		alert.setMessage(message);
		alert.setCancelable(cancelable);
		try {
			// No ids gives OK and Cancel, one id gives that button plus Cancel, and more ids read
			// buttons[0] to [2] as positive, neutral and negative. With exactly two, the exception
			// from buttons[2] is swallowed and no negative button is set.
			switch (buttons.length) {
			case 0:
				alert.setPositiveButton(android.R.string.ok, listener);
				alert.setNegativeButton(android.R.string.cancel, listener);
				break;
			case 1:
				alert.setPositiveButton(buttons[0], listener);
				alert.setNegativeButton(android.R.string.cancel, listener);
				break;
			default:
				alert.setPositiveButton(buttons[0], listener);
				alert.setNeutralButton(buttons[1], listener);
				alert.setNegativeButton(buttons[2], listener);
				break;
			}
		} catch (Exception e) {
			// missing button ids are ignored
		}
		// The same listener also receives cancel events when the dialog is cancelable.
		alert.setOnCancelListener(listener);
		alert.show();
	}

	public static void showSingleChoice(Context context, String title, String[] items, int defaultSelected, SingleChoiceCallback callback) {
		// An icon of -1 shows no icon, and the default Cancel label is used for the negative
		// button.
		showSingleChoice(context, title, -1, items, defaultSelected, callback, -1, null);
	}
	public static void showSingleChoice(Context context, String[] items, int defaultSelected, SingleChoiceCallback callback) {
		showSingleChoice(context, null, items, defaultSelected, callback);
	}
	public static void showSingleChoice(Context context, String title, int icon, String[] items, int defaultSelected, SingleChoiceCallback callback, int negativeButtonId, DialogInterface.OnClickListener negativeButtonClick) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle(title);
		if(icon == 0){
			alert.setIcon(R.mipmap.ic_launcher);
		} else if (icon != -1){
			alert.setIcon(icon);
		}
		// A null items array shows an empty list.
		alert.setSingleChoiceItems(items==null? new String[0] : items, defaultSelected, new SingleChoiceListener(callback, items));
		// A negativeButtonId of -1 selects the platform Cancel label.
		alert.setNegativeButton(negativeButtonId == -1? android.R.string.cancel : negativeButtonId, negativeButtonClick);
		alert.show();
	}

	public static AlertDialog showViewDialog(Context context, String title, View view, DialogCallback callback, int... buttons){
		return showViewDialog(context, title, 0, view, callback, buttons);
	}

	/**
	 * The icon follows the same 0 / -1 / id rule as showAlert.
	 */
	public static AlertDialog showViewDialog(Context context, String title, int icon, View view, DialogCallback callback, int... buttons){
		final ButtonClickListener onButtonClicked = new ButtonClickListener(callback, view);
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle(title);
		if(icon == 0){
			alert.setIcon(R.mipmap.ic_launcher);
		} else if (icon != -1){
			alert.setIcon(icon);
		}
		alert.setView(view);
		alert.setCancelable(true);
		try {
			// missing button ids are ignored
			if( buttons.length == 0 ){
				alert.setPositiveButton(android.R.string.ok, onButtonClicked);
			}else{
				alert.setPositiveButton(buttons[0], onButtonClicked);
				alert.setNegativeButton(buttons[1], onButtonClicked);
				alert.setNeutralButton (buttons[2], onButtonClicked);
			}
		} catch (Exception e) {
		}

		final AlertDialog dialog = alert.create();

		// onDialogShown runs after create but before show, so the callback can adjust the dialog
		// before it appears.
		if( callback != null){
			callback.onDialogShown(dialog, view);
		}

		dialog.show();

		return dialog;
	}
}

/*
 * Popup that asks for a cash amount and reports it through a ProgressListener. Submit parses the
 * text as a float, passes it to onProgress and then dismisses. Input that cannot be parsed keeps
 * the popup open and shows an error toast, while close calls onComplete and then dismisses.
 */
package com.melneren.pai_my.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.pai_my.R;
import com.melneren.pai_my.util.DialogUtils;

public class CashInputMenuPop extends BasePopup {
	ProgressListener listener;
	
	@InjectView(R.id.cash) EditText mCash;
	@InjectView(R.id.submit) Button mSubmit;
	@InjectView(R.id.body) RelativeLayout mBody;
	@InjectView(R.id.close) TextView mClose;

	public CashInputMenuPop(Context context, ProgressListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.pop_cash;
	}

	@Override
	@SuppressLint("NewApi")
	public void show() {
		if (popupWindow != null) {
			// The cast requires the popup to be built with an Activity context, and the decor view
			// supplies the window used for centring.
			popupWindow.showAtLocation(((Activity) context).getWindow()
					.getDecorView(), Gravity.CENTER, 0, 0);
		}
	}

	@OnClick(R.id.submit)
	void onSubmitClicked() {
		// Without a listener, submit does nothing at all, not even input checking.
		if (listener != null) {
			try {
				// For example "12.5" gives 12.5f, while an empty field or "abc" throws and ends in
				// the toast. An exception thrown by onProgress is caught the same way, so the
				// popup stays open.
				float v = Float.parseFloat(mCash.getText().toString());
				listener.onProgress(v);
				dismiss();
			}catch(Exception ex) {
				DialogUtils.showToast(context, "输入有误！");
			}
		}
	}

	@OnClick(R.id.close)
	void onCloseClicked() {
		if (listener != null) {
			listener.onComplete();
		}
		dismiss();
	}
}

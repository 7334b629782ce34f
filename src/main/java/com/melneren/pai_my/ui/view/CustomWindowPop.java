/*
 * Full-screen, focusable popup that shows an image with a close control. The constructor inflates
 * the layout, injects the views and builds the window, so setImage works straight after
 * construction. setAnchorView must be called before show, because show uses the anchor to place
 * the window at bottom centre. Closing dismisses the window first and then notifies the optional
 * close listener.
 */
package com.melneren.pai_my.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.pai_my.R;

import pl.droidsonroids.gif.GifImageView;

public class CustomWindowPop {
	@InjectView(R.id.image) GifImageView mImage;
	@InjectView(R.id.close) TextView mClose;
	private View anchorView;
	private PopupWindow popupWindow;
	private ActionListener closeListener;
	private Context context;

	public CustomWindowPop(Context context) {
		this.context = context;
		initPopup();
	}

	@SuppressLint("InflateParams")
	private void initPopup() {
		View view = LayoutInflater.from(context).inflate(R.layout.comment_dialog,
				null);
		ButterKnife.inject(this, view);
		// The popup is sized to fill the parent in both directions.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// 设置背景后，点击外部或返回键才能关闭弹框
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
	}

	@OnClick(R.id.close)
	void onCloseClicked() {
		// Dismissing before notifying means a listener that shows another popup runs after this
		// window has already closed.
		dismiss();
		if (closeListener != null) {
			closeListener.onAction();
		}
	}
	
	public void setImage(int resId) {
		mImage.setImageResource(resId);
	}

	public void setAnchorView(View anchorView) {
		this.anchorView = anchorView;
	}

	public void setCloseListener(ActionListener closeListener) {
		this.closeListener = closeListener;
	}

	@SuppressLint("NewApi")
	public void show() {
		if (popupWindow != null) {
			// showAtLocation uses the anchor only to find its window, so the anchor must be
			// non-null and attached to a window.
			popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	public void dismiss() {
		if (popupWindow != null || popupWindow.isShowing())
			popupWindow.dismiss();
	}
}

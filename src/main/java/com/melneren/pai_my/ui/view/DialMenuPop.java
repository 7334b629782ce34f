/*
 * Popup that shows a contact's mAvtar, nickname and number, which callers fill through the public
 * fields, and offers to call that number or cancel.
 */
package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.pai_my.R;

public class DialMenuPop extends BasePopup {
	@InjectView(R.id.avtar) public ImageView mAvtar;
	@InjectView(R.id.nickname) public TextView mNickname;
	@InjectView(R.id.divider) View mDivider;
	@InjectView(R.id.tel) public TextView mTel;
	@InjectView(R.id.dial) Button mDial;
	@InjectView(R.id.cancel) Button mCancel;

	public DialMenuPop(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.vw_dial_menu;
	}

	@OnClick(R.id.dial)
	void onDialClicked() {
		// The popup closes in every case, so an empty tel text simply dismisses it without
		// starting a call.
		dismiss();
		if(!TextUtils.isEmpty(mTel.getText())) {
			String number = mTel.getText().toString();
			// ACTION_CALL starts the call directly and needs the CALL_PHONE permission, and text
			// "123" becomes the URI "tel:123".
			Intent intent = new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + number));
			context.startActivity(intent);
		}
	}
	
	@OnClick(R.id.cancel)
	void onCancelClicked() {
		dismiss();
	}
}

/*
 * ListView that adds a blank footer of bottom_height pixels in every constructor, so the list
 * always ends with that much empty space below its last row.
 */
package com.melneren.pai_my.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.melneren.pai_my.R;

public class FooterListView extends ListView {

	public FooterListView(Context context) {
		super(context);
		addBottomSpacer();
	}

	public FooterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addBottomSpacer();
	}

	public FooterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addBottomSpacer();
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public FooterListView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		addBottomSpacer();
	}

	private void addBottomSpacer() {
		// Footer dividers are turned off so that no divider line is drawn above the blank spacer.
		setFooterDividersEnabled(false);
		View view = new View(getContext());
		// The height is read from a dimension resource as pixels, so it scales with screen
		// density.
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.bottom_height)));
		addFooterView(view);
	}

}

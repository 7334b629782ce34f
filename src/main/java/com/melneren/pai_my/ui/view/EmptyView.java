/*
 * Placeholder view that inflates its own empty and loading layout into itself at construction and
 * keeps references to the child views. Callers can then change the empty message, the empty button
 * text and the loading message, and attach click listeners to the button or to the whole empty
 * area.
 */
package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melneren.pai_my.R;

public class EmptyView extends RelativeLayout {

	private LinearLayout emptyLayout;
	private TextView emptyTxt;
	private Button emptyBtn;
	private RelativeLayout loadingLayout;
	private TextView loadingTxt;
	private Context context;

	/**
	 * Only the XML-inflation constructor exists, so this view is meant to be created from a layout
	 * file.
	 */
	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		// Using this as the root attaches the inflated views under this RelativeLayout, so the
		// lookups below search its own children and every setter depends on them.
		inflate(context, R.layout.vw_empty, this);
		emptyLayout = (LinearLayout) findViewById(R.id.internal_empty_layout);
		emptyTxt = (TextView) findViewById(R.id.internal_empty_txt);
		emptyBtn = (Button) findViewById(R.id.internal_empty_button);
		loadingLayout = (RelativeLayout) findViewById(R.id.internal_loading_layout);
		loadingTxt = (TextView) findViewById(R.id.internal_loading_txt);
	}

	/**
	 * The int overloads take string resource ids, and the String overloads take literal text.
	 */
	public void setEmptyBtn(int resId) {
		emptyBtn.setText(resId);
	}
	
	public void setEmptyBtn(String txt) {
		emptyBtn.setText(txt);
	}
	
	public void setEmptyBtnListener(OnClickListener listener) {
		emptyBtn.setOnClickListener(listener);
	}
	
	public void setEmptyLayoutListener(OnClickListener listener) {
		emptyLayout.setOnClickListener(listener);
	}
	
	public void setEmptyTxt(int resId) {
		emptyTxt.setText(resId);
	}
	
	public void setEmptyTxt(String txt) {
		emptyTxt.setText(txt);
	}
	public void setLoadingTxt(int resId) {
		loadingTxt.setText(resId);
	}
	
	public void setLoadingTxt(String txt) {
		loadingTxt.setText(txt);
	}
	
}

/*
 * A FooterListView whose every constructor installs a LoadMoreScrollListener built around the view
 * itself, and which keeps the LoadMoreCallback given to setLoadMoreListener in a package-visible
 * field.
 */
package com.melneren.pai_my.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

/**
 * 带footer的ListView，可以通过setLoadMoreListener注册加载更多的监听。
 */
public class LoadMoreListView extends FooterListView {
	LoadMoreCallback loadMoreListener; // 加载的回调监听
	int lastPosition = -1;

	public LoadMoreListView(Context context) {
		super(context);
		addLoadMoreScrollListener();
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addLoadMoreScrollListener();
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addLoadMoreScrollListener();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		addLoadMoreScrollListener();
	}

	private void addLoadMoreScrollListener() {
		// setOnScrollListener keeps a single listener, so setting another scroll listener on this
		// view later replaces this one.
		setOnScrollListener(new LoadMoreScrollListener(this));
	}

	public void setLoadMoreListener(LoadMoreCallback loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}
}

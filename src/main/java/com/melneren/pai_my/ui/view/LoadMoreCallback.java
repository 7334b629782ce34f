package com.melneren.pai_my.ui.view;

/**
 * Single no-argument callback named onLoadMore, with no return value.
 */
public interface LoadMoreCallback {
    public void onLoadMore();
}

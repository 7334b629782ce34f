/*
 * Moves DiscoveryFragment to the next page when the list asks for more. The loading flag, which
 * GoodsListCallback clears, keeps a second request from starting while one is in flight, and page
 * never goes past maxPage.
 */
package com.melneren.pai_my.ui.page.fragment;

import com.melneren.pai_my.ui.view.LoadMoreCallback;

class DiscoveryLoadMoreListener implements LoadMoreCallback {

    private final DiscoveryFragment fragment;

    DiscoveryLoadMoreListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (!fragment.loading && fragment.page < fragment.maxPage) {
            fragment.page++;
            fragment.params.put("page", "" + fragment.page);
            fragment.loadGoods(fragment.params,  fragment.page);
            fragment.loading = true;
        }
    }
}

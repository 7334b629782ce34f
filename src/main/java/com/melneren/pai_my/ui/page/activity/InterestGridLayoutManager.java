/*
 * A GridLayoutManager for the interest screen, with the span count given by the caller. onMeasure
 * only passes through to the grid's own measuring, so layout behaves as in the base class.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

class InterestGridLayoutManager extends GridLayoutManager {
  public InterestGridLayoutManager(Context context, int spanCount) {
    super(context,spanCount);
  }

  @Override
  public void onMeasure(RecyclerView.Recycler recycler,
                        RecyclerView.State state, int widthSpec, int heightSpec) {
    super.onMeasure(recycler, state, widthSpec, heightSpec);
  }
}

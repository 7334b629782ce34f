/*
 * Pads every cell of the interest grid on all four sides by the interest_left dimension, read from
 * the activity's resources on each call. Neighbouring cells therefore sit two paddings apart,
 * while outer cells are one padding from the edge.
 */
package com.melneren.pai_my.ui.page.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melneren.pai_my.R;

public class InterestItemDecoration extends RecyclerView.ItemDecoration {
  private final InterestAcitivity activity;

  public InterestItemDecoration(InterestAcitivity activity) {
    this.activity = activity;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.left = activity.getResources().getDimensionPixelSize(R.dimen.interest_left);
    outRect.right = activity.getResources().getDimensionPixelSize(R.dimen.interest_left);
    outRect.bottom = activity.getResources().getDimensionPixelSize(R.dimen.interest_left);
    outRect.top = activity.getResources().getDimensionPixelSize(R.dimen.interest_left);
  }
}

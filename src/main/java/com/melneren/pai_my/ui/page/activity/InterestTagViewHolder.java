/*
 * Holds one interest tag cell. Its item view must be a Button, or the cast throws
 * ClassCastException.
 */
package com.melneren.pai_my.ui.page.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class InterestTagViewHolder extends RecyclerView.ViewHolder {
  TextView label;

  public InterestTagViewHolder(View itemView) {
    super(itemView);
    this.label = (Button) itemView;
  }
}

/*
 * Toggles one interest tag. Selecting it gives a coloured background and adds its text to the
 * activity's selectedInterests. Deselecting restores white and removes the text. The adapter also
 * calls it through performClick to mark tags already chosen.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.melneren.pai_my.R;

class InterestTagClickListener implements View.OnClickListener {
  final InterestTagAdapter adapter;
  final InterestTagViewHolder holder;
  final int position;

  InterestTagClickListener(InterestTagAdapter adapter, InterestTagViewHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    holder.label.setSelected(!holder.label.isSelected());
    if (holder.label.isSelected()) {

      // The colour cycles by position: 0 is red, 1 purple and 2 yellow, so position 7 (7 % 3 = 1)
      // is purple.
      int color = position % 3;
      if (color == 0) {
        holder.label.setBackgroundResource(R.drawable.bh_red);
      } else if (color == 1) {
        holder.label.setBackgroundResource(R.drawable.bj_purple);
      } else {
        holder.label.setBackgroundResource(R.drawable.bj_yellow);
      }

      adapter.activity.selectedInterests.add(holder.label.getText().toString());
    } else {
      holder.label.setBackgroundResource(R.drawable.bj_white);
      if (adapter.activity.selectedInterests.contains(holder.label.getText().toString())) {
        adapter.activity.selectedInterests.remove(holder.label.getText().toString());
      }
    }
  }
}

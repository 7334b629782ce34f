package com.melneren.pai_my.ui.page.activity;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;

import com.melneren.pai_my.R;

/**
 * Shows one Button per entry in interests. Tag selection is handled by InterestTagClickListener.
 */
class InterestTagAdapter extends RecyclerView.Adapter {
  final InterestAcitivity activity;

  InterestTagAdapter(InterestAcitivity activity) {
    this.activity = activity;
  }

  @Override
  public int getItemCount() {
    // A null interests array shows as an empty list.
    return activity.interests == null ? 0 : activity.interests.length;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    InterestTagViewHolder vh = (InterestTagViewHolder) holder;
    // Resets to white and unselected on each bind so a recycled holder doesn't keep another tag's
    // state; a tag already chosen is selected again through its own click listener.
    vh.label.setBackgroundResource(R.drawable.bj_white);
    vh.label.setSelected(false);
    vh.label.setText(activity.interests[position]);
    vh.label.setOnClickListener(new InterestTagClickListener(this, vh, position));
    if (activity.selectedInterests.contains(activity.interests[position])) vh.label.performClick();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The item view is a bare Button, which InterestTagViewHolder requires.
    return new InterestTagViewHolder(new Button(activity));
  }
}

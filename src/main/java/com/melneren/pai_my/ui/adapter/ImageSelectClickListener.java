/*
 * Click handler for an image cell that toggles its image in the adapter's shared selected list,
 * swaps the checkbox drawable to match, and then notifies the selection listener.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

import com.melneren.pai_my.R;

class ImageSelectClickListener implements View.OnClickListener {
    final ImageGridAdapter owner;
    final int position;
    final CheckableImageHolder holder;

    ImageSelectClickListener(ImageGridAdapter owner, int position, CheckableImageHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectedImages.contains(owner.images.get(position - 1))) {
            owner.selectedImages.remove(owner.images.get(position - 1));
            holder.checkbox.setImageResource(R.drawable.release_notselected);
        } else {
            owner.selectedImages.add(owner.images.get(position - 1));
            holder.checkbox.setImageResource(R.drawable.release_selected);
        }
        // The reported index leaves out the take-photo cell, so a tap at grid position 3 reports
        // index 2.
        owner.selectionListener.onImageToggled(position - 1);
    }
}

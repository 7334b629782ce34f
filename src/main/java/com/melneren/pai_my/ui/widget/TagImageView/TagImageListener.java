/*
 * Callbacks the overlay fires: onLabelClick on a tap that stays within the slop, and
 * onLabelLongClick after the long-press timeout. The item callbacks take LabelOverlayItem.
 */
package com.melneren.pai_my.ui.widget.TagImageView;

/**
 * Events of MyImageViewDrawableOverlay: taps and long presses on the labels it holds.
 */
public interface TagImageListener {

    void onLabelClick(LabelView labelView);

    void onItemSelected(LabelOverlayItem item);

    void onItemSwapped(LabelOverlayItem item1, LabelOverlayItem item2);

    void onLabelLongClick(LabelView labelView);

    void onItemLongClick(LabelOverlayItem item);

    void onItemTap(LabelOverlayItem itemView);
}

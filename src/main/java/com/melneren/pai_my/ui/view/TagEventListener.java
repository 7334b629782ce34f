/*
 * Handles label and item events from the TagView's overlay. A click flips a label's arrow, a long
 * press asks to delete the label, and a tap on an item hides the label selector. The placeholder
 * labelView is excluded from both flipping and deleting.
 */
package com.melneren.pai_my.ui.view;

import com.melneren.pai_my.ui.widget.TagImageView.LabelOverlayItem;
import com.melneren.pai_my.ui.widget.TagImageView.LabelView;
import com.melneren.pai_my.ui.widget.TagImageView.TagImageListener;
import com.melneren.pai_my.util.DialogUtils;

class TagEventListener implements TagImageListener {
    final TagView tagView;

    TagEventListener(TagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public void onLabelClick(LabelView labelView) {
        if (!labelView.equals(tagView.labelView)) {
            //箭头 左右翻转
            labelView.getTagInfo().setArrow(!labelView.getTagInfo().isArrow());
            labelView.refresh();
        }
    }

    /**
     * Item selection, swap and long-click events are accepted and ignored.
     */
    @Override
    public void onItemSelected(LabelOverlayItem item) {

    }

    @Override
    public void onItemSwapped(LabelOverlayItem item1, LabelOverlayItem item2) {

    }

    @Override
    public void onLabelLongClick(LabelView labelView) {
        if (!labelView.equals(tagView.labelView)) {
            //删除
            DialogUtils.showAlert(tagView.activity, "温馨提示",
                    "是否需要删除该标签！", new DeleteConfirmListener(this, labelView));
        }
    }

    @Override
    public void onItemLongClick(LabelOverlayItem item) {

    }

    @Override
    public void onItemTap(LabelOverlayItem itemView) {
        tagView.labelSelector.hide();
    }
}

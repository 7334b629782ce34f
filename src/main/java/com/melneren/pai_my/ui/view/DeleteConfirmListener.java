/*
 * Runs when the delete dialog from TagEventListener is confirmed, and removes one label from the
 * TagView's overlay, container, label list and tag list.
 */
package com.melneren.pai_my.ui.view;

import android.content.DialogInterface;

import com.melneren.pai_my.ui.widget.TagImageView.LabelView;
import com.melneren.pai_my.util.DialogListenerAdapter;
import com.melneren.pai_my.util.LabelOverlayManager;

class DeleteConfirmListener extends DialogListenerAdapter {
    final TagEventListener parent;
    final LabelView label;

    DeleteConfirmListener(TagEventListener parent, LabelView label) {
        this.parent = parent;
        this.label = label;
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        LabelOverlayManager.removeLabel(parent.tagView.drawableOverlay, parent.tagView.container, label);
        parent.tagView.labelViews.remove(label);
        // List.remove(Object) drops only the first element equal to the label's tag info.
        parent.tagView.tagItems.remove(label.getTagInfo());
    }
}

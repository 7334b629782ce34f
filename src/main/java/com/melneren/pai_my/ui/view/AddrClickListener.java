/*
 * Click listener holding a TagView, registered by TagView.setupEditor on the label selector's
 * address entry.
 */
package com.melneren.pai_my.ui.view;

import android.view.View;

class AddrClickListener implements View.OnClickListener {
    final TagView tagView;

    AddrClickListener(TagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
    }
}

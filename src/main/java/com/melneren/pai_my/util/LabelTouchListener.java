/*
 * Reports the raw screen position of each press on a label to the overlay that owns it.
 */
package com.melneren.pai_my.util;

import android.view.MotionEvent;
import android.view.View;

import com.melneren.pai_my.ui.widget.TagImageView.LabelView;
import com.melneren.pai_my.ui.widget.TagImageView.MyImageViewDrawableOverlay;

final class LabelTouchListener implements View.OnTouchListener {

    final MyImageViewDrawableOverlay overlay;
    final LabelView label;

    LabelTouchListener(MyImageViewDrawableOverlay overlay, LabelView label){
        this.overlay = overlay;
        this.label= label;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                overlay.handleLabelTouch(label, event.getRawX(), event.getRawY());
                break;
        }
        // Only ACTION_DOWN is forwarded and other actions are ignored. Returning false leaves the
        // event unconsumed, so the label's own touch handling still runs.
        return false;
    }
}

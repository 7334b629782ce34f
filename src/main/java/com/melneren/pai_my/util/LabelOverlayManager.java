/*
 * Puts tag labels onto an image strip and keeps the overlay's own record of them in step. Adding
 * places the label view in the strip at the given position, registers it with the overlay, and
 * installs a touch listener that reports presses back to that overlay. Removing takes the view out
 * of the strip and then out of the overlay.
 */
package com.melneren.pai_my.util;

import android.view.ViewGroup;

import com.melneren.pai_my.ui.widget.TagImageView.LabelOverlayItem;
import com.melneren.pai_my.ui.widget.TagImageView.LabelView;
import com.melneren.pai_my.ui.widget.TagImageView.MyImageViewDrawableOverlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LabelOverlayManager {

    private static List<LabelOverlayItem> labels = new CopyOnWriteArrayList<>();

    private static void placeLabel(ViewGroup imageStrip, LabelView label, int posX, int posY){
        label.addTo(imageStrip, posX, posY);
    }

    public static void removeLabel(MyImageViewDrawableOverlay overlay, ViewGroup imageStrip, LabelView label){
        imageStrip.removeView(label);
        overlay.removeLabel(label);
    }

    public static void addLabel(MyImageViewDrawableOverlay overlay, ViewGroup imageStrip, LabelView label, int posX, int posY) {
        placeLabel(imageStrip, label, posX, posY);
        attachLabel(overlay, label);
    }

    private static void attachLabel(MyImageViewDrawableOverlay overlay, LabelView label) {
        overlay.addLabel(label);
        label.setOnTouchListener(new LabelTouchListener(overlay, label));
    }
}

package com.melneren.pai_my.ui.widget.TagImageView;

/**
 * An item drawn on the overlay. Only the type is used (TagImageListener's item callbacks).
 */
public class LabelOverlayItem {
}

/*
 * Callback a RatingBar calls with the new level when a touch changes it.
 */
package com.melneren.pai_my.ui.widget;

/**
 * Told the new level each time a touch on a RatingBar changes it.
 */
public interface OnRatingChangeListener {
    void onRatingChanged(int level);
}

package com.melneren.pai_my.ui.view;

/**
 * Callbacks for a HoloCircleSeekBar: start and stop of touch tracking, plus progress changes
 * flagged by whether the user made them.
 */
public interface HoloSeekBarListener {
    void onStartTrackingTouch(HoloCircleSeekBar seekBar);
    void onProgressChanged(HoloCircleSeekBar seekBar, int progress, boolean fromUser);
    void onStopTrackingTouch(HoloCircleSeekBar seekBar);
}

package com.melneren.pai_my.ui.view;

/**
 * Callbacks for a RoundSeekBar: tracking start and stop, and progress changes.
 */
public interface RoundSeekBarListener {
    void onStartTracking();
    void onProgressChanged(RoundSeekBar seekBar, int progress, boolean fromUser);
    void onStopTracking();
}

/*
 * Implements RoundSeekBarListener with all three callbacks left empty, so events passed to it have
 * no effect.
 */
package com.melneren.pai_my.ui.view;

class NoOpSeekBarListener implements RoundSeekBarListener {
    final RoundSeekBar seekBar;

    NoOpSeekBarListener(RoundSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onStartTracking() {
    }

    @Override
    public void onProgressChanged(RoundSeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStopTracking() {
    }
}

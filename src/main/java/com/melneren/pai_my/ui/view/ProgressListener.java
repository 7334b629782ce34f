package com.melneren.pai_my.ui.view;

/**
 * Two callbacks: onProgress with a float progress value, and onComplete with no arguments.
 */
public interface ProgressListener {
    public void onProgress(float progress);
    public void onComplete();
}

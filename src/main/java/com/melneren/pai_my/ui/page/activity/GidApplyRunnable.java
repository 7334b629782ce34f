/*
 * Task queued by GidLoadCallback. It calls uploadImages on the history activity with the numeric
 * id read from the loaded Gid.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.Gid;

class GidApplyRunnable implements Runnable {
    final GidLoadCallback callback;
    final Gid gid;

    GidApplyRunnable(GidLoadCallback callback, Gid gid) {
        this.callback = callback;
        this.gid = gid;
    }

    @Override
    public void run() {
        callback.activity.uploadImages(gid.getGid());
    }
}

/*
 * Hands the scanned images list to the gallery adapter; it runs from the handler the loader posts
 * to.
 */
package com.melneren.pai_my.ui.page.activity;

class GalleryPostRunnable implements Runnable {
    final GalleryImageLoader task;

    GalleryPostRunnable(GalleryImageLoader task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.imageAdapter.setImages(task.activity.images);
    }
}

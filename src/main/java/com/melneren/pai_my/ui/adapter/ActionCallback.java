package com.melneren.pai_my.ui.adapter;

/**
 * Actions reported by the photo grid; the int arguments are the positions captured when each cell
 * was bound.
 */
public interface ActionCallback {
    void onClearAll();

    void onMove(int i);

    void onRemove(int i);
}

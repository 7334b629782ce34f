/*
 * Receives the index of the slide image that was tapped.
 */
package com.melneren.pai_my.ui.adapter;

public interface IndexSelectListener {
    public void onSelect(int index);
}

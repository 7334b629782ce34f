/*
 * Empty interface; TagImageAdapter holds a TagImageListenerImpl of it.
 */
package com.melneren.pai_my.ui.adapter;

public interface TagImageListener {
}

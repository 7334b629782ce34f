/*
 * Empty TagImageListener that keeps a reference to its TagImageAdapter.
 */
package com.melneren.pai_my.ui.adapter;

class TagImageListenerImpl implements TagImageListener {
    final TagImageAdapter adapter;

    TagImageListenerImpl(TagImageAdapter tagImageAdapter) {
        this.adapter = tagImageAdapter;
    }
}

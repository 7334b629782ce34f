package com.melneren.pai_my.ui.view;

/**
 * Which side a label sits on; EditableTagLabel picks its background from it.
 */
public enum Side {
    Left, Right
}

package com.melneren.pai_my.ui.view;

/**
 * The two states EditableTagLabel.setStatus switches between: Normal shows text, Edit shows an
 * input field.
 */
public enum EditMode {
    Normal, Edit
}

/*
 * Single-method callback, onAction, taking no arguments and returning nothing.
 */
package com.melneren.pai_my.ui.view;

public interface ActionListener {
    public void onAction();
}

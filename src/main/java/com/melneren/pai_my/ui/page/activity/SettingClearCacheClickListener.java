/*
 * Debounced click binding for SettingAcitivity's clear-cache entry, holding the generated injector
 * and the activity it calls.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife binding that forwards a debounced click to onClearCacheClick.
 */
class SettingClearCacheClickListener extends DebouncingOnClickListener {
    final SettingAcitivity$$ViewInjector injector;
    final SettingAcitivity activity;

    SettingClearCacheClickListener(SettingAcitivity$$ViewInjector injector, SettingAcitivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    /**
     * Runs only for clicks that pass the debounce; the clicked view is not read.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClearCacheClick();
    }
}

/*
 * Base fragment that inflates a layout chosen by the subclass, binds its annotated views, then
 * lets the subclass set them up. Subclasses must assign layoutId in setLayout, which runs before
 * inflation. initViews runs after injection, so injected fields are usable there.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseLayoutFragment extends Fragment{
    protected int layoutId;

    protected abstract void setLayout();

    protected abstract void initViews();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLayout();
        View view = inflater.inflate(layoutId, container, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if(parent != null) {
            parent.removeView(view);
        }
        ButterKnife.inject(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields so they do not outlive the destroyed view.
        ButterKnife.reset(this);
    }
}

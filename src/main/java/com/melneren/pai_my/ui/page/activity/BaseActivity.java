/*
 * Base for the app's activities: onCreate registers the activity in the application's
 * activityStack, runs onInitData and, unless skipInit is set, inflates the layout chosen by
 * initLayout, binds views with ButterKnife and calls initView. onResume records the activity as
 * the top one, and onDestroy takes it off the stack. Subclasses share helpers for toasts, plain
 * activity starts and the soft keyboard.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.c.a.b_2;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.util.DialogUtils;

//不要每个activity onCreate后都手动初始化view
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected int layoutId;//页面ID
    protected FragmentManager fragmentManager;
    protected int containerId;
    protected boolean skipInit = false;//是否忽略初始化页面

    /**
     * Empty default, so a subclass can pass this as a click listener and override only what it
     * needs.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing before adding keeps at most one entry for this instance in the stack.
        if (PaiMyAppLication.activityStack.contains(this)) {
            PaiMyAppLication.activityStack.remove(this);
        }
        PaiMyAppLication.activityStack.add(this);
        // onInitData runs before any layout work, so a subclass can set skipInit there and build
        // its own content.
        onInitData(savedInstanceState);
        if (!skipInit) {
            initLayout();
            // initLayout must set layoutId first, because injection looks up views in this content
            // and initView expects the fields to be bound.
            setContentView(layoutId);
            ButterKnife.inject(this);
            initView();
        }
    }

    protected void onInitData(@Nullable Bundle savedInstanceState) {
    }

    //初始化布局
    protected abstract void initLayout();

    protected abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (PaiMyAppLication.activityStack.contains(this)) {
            PaiMyAppLication.activityStack.remove(this);
        }
    }

    protected void showToast(CharSequence charSequence) {
        DialogUtils.showToast(this, charSequence);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.b(getClass().getName());
        b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PaiMyAppLication.setTopActivity(this);
        b_2.a(getClass().getName());
        b_2.b(this);
    }

    public void openActivity(Class activityClass){
        startActivity(new Intent(this,activityClass));
    }

    public void toggleKeyboard(boolean visiable,View editTextFocus){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing toggles the soft input rather than forcing it open; editTextFocus is read only
        // when hiding and must then be non-null.
        if(visiable){
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }else{
            imm.hideSoftInputFromWindow(editTextFocus.getWindowToken(), 0);
        }
    }
}

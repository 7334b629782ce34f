/*
 * About screen: it only sets the inherited layoutId, and initView sets up nothing.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.R;

public class AboutActivity extends BaseActivity{

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_about;
    }

    @Override
    protected void initView() {

    }
}

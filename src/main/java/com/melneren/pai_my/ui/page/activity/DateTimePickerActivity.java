/*
 * Shows the timer picker layout through the base setup and adds no view logic of its own.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.R;

public class DateTimePickerActivity extends BaseActivity{


    @Override protected void initLayout() {
        layoutId = R.layout.vw_timer_picker;
    }

    @Override protected void initView() {

    }

}

/*
 * Shows the alert layout through the base setup and adds no view logic of its own.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.R;

public class GifAlertAcitivity extends BaseActivity {

    @Override protected void initLayout() {
        layoutId = R.layout.activity_alert;
    }

    @Override protected void initView() {

    }
}

/*
 * Receives the date picked in the picker opened by StartTimeClickListener. It stores the date in
 * the activity's auctionStartDate and shows it in mEtime, formatted by TimeFormatUtil from its
 * millisecond value.
 */
package com.melneren.pai_my.ui.page.activity;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.melneren.pai_my.util.TimeFormatUtil;

import java.util.Date;

class StartTimeSetListener extends SlideDateTimeListener {
    final StartTimeClickListener clickListener;

    StartTimeSetListener(StartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateTimeSet(Date date) {
        clickListener.activity.auctionStartDate = date;
        clickListener.activity.mEtime.setText(TimeFormatUtil.formatDate(date.getTime()));
    }
}

/*
 * Receives the date picked in the picker opened by EndTimeClickListener. It stores the date in the
 * activity's auctionEndDate and shows it in mExTime, formatted by TimeFormatUtil from its
 * millisecond value.
 */
package com.melneren.pai_my.ui.page.activity;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.melneren.pai_my.util.TimeFormatUtil;

import java.util.Date;

class EndTimeSetListener extends SlideDateTimeListener {
    final EndTimeClickListener clickListener;

    EndTimeSetListener(EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateTimeSet(Date date) {
        clickListener.activity.auctionEndDate = date;
        clickListener.activity.mExTime.setText(TimeFormatUtil.formatDate(date.getTime()));
    }
}

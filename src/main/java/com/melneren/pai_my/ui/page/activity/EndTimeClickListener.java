/*
 * Click handler that opens a 24-hour SlideDateTimePicker through the AuctionHistoryActivity's
 * support fragment manager. The chosen value goes to EndTimeSetListener, which records it as the
 * auction end date.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;

import java.util.Date;

class EndTimeClickListener implements View.OnClickListener {
    final AuctionHistoryActivity activity;

    EndTimeClickListener(AuctionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SlideDateTimePicker picker = new SlideDateTimePicker.Builder(activity
                .getSupportFragmentManager())
                .setListener(new EndTimeSetListener(this))
                .setIs24HourTime(true)
                .a(new Date())
                .build();
        picker.show();
    }
}

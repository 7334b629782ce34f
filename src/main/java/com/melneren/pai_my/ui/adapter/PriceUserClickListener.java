/*
 * Opens UserHomeActivity for the user of a price row, starting it from the adapter's context with
 * that UserInfo under the DATA extra.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.ui.page.activity.UserHomeActivity;

class PriceUserClickListener implements View.OnClickListener {
    final PriceAdapter adapter;
    final UserInfo user;

    PriceUserClickListener(PriceAdapter priceAdapter, UserInfo userInfo) {
        this.adapter = priceAdapter;
        this.user = userInfo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, UserHomeActivity.class);
        // This putExtra overload compiles only because UserInfo is Parcelable or Serializable.
        intent.putExtra("DATA", this.user);
        this.adapter.context.startActivity(intent);
    }
}

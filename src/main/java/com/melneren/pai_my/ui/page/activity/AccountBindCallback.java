/*
 * Handles the reply to a request for bound third-party accounts. Either outcome closes the
 * progress dialog. A zero status code stores the list on the activity and refreshes its bind
 * display.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.ThridAccount;
import com.melneren.pai_my.util.DialogUtils;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AccountBindCallback implements Callback<BaseData<ArrayList<ThridAccount>>> {

  private final AccountBindActivity activity;

  AccountBindCallback(AccountBindActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(BaseData<ArrayList<ThridAccount>> accountsData, Response response) {
    onAccountsLoaded(accountsData, response);
  }

  @Override
  public void failure(RetrofitError error) {
    DialogUtils.dismissProgress();
  }

  void onAccountsLoaded(BaseData<ArrayList<ThridAccount>> accountsData, Response response) {
    DialogUtils.dismissProgress();
    // Code 0 marks success. The list replaces activity.accounts before refreshBindStatus runs, so
    // the refresh reads the new data.
    if(accountsData != null && accountsData.getStatus().getCode() == 0){
      activity.accounts = accountsData.getData();
      activity.refreshBindStatus();
    }else if(accountsData != null){
      // A non-zero status shows the server's message as a toast; an empty body only closes the
      // progress dialog, as a failure does.
      DialogUtils.showToast(activity, accountsData.getStatus().getMessage());
    }
  }
}

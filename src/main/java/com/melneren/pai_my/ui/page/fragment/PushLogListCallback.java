/*
 * Retrofit callback that loads one page of push logs into a NotifyFragment and uses the type to
 * choose between the system list and the message list. A first page (page 1 or less) replaces the
 * fragment's stored wrapper, hands it to the matching adapter and attaches that adapter to the
 * list view. Later pages append into the existing wrapper and only notify the adapter. Network
 * failures and non-zero status codes leave the fragment unchanged.
 */
package com.melneren.pai_my.ui.page.fragment;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.PushLog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PushLogListCallback implements Callback<BaseData<DatasWrapper<PushLog>>> {
	final NotifyFragment fragment;
	/**
	 * Page number of the request, where 1 or less means a fresh first page that replaces the
	 * current list.
	 */
	final int page;
	final int type;
	PushLogListCallback(NotifyFragment fragment, int page, int type) {
		this.fragment = fragment;
		this.page = page;
		this.type = type;
	}

	public void handleResult(BaseData<DatasWrapper<PushLog>> data, Response response) {
		if (data.getStatus() != null && data.getStatus().getCode() == 0) {
			if (page <= 1) {
				// Type 1 selects the system logs, and every other value selects the message logs.
				if (type==1) {
					fragment.systemLogs = data.getData();
					fragment.systemAdapter.setLogs(fragment.systemLogs);
					if (fragment.mListView != null)
						fragment.mListView.setAdapter(fragment.systemAdapter);
				} else {
					fragment.messageLogs = data.getData();
					fragment.messageAdapter.setLogs(fragment.messageLogs);
					if (fragment.mListView != null)
						fragment.mListView.setAdapter(fragment.messageAdapter);
				}
			} else {
				if (type==1) {
					fragment.systemLogs.addData(data.getData());
					fragment.systemAdapter.notifyDataSetChanged();
				} else {
					fragment.messageLogs.addData(data.getData());
					fragment.messageAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void success(BaseData<DatasWrapper<PushLog>> data, Response response) {
		handleResult(data, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
	}

}

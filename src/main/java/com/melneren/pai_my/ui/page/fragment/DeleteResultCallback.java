/*
 * Retrofit callback for a delete request that shows a toast on the owning fragment's activity when
 * the server reports status code 0, while failures and other codes give no feedback.
 */
package com.melneren.pai_my.ui.page.fragment;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DeleteResultCallback implements Callback<BaseData> {
	final NotifyFragment fragment;

	DeleteResultCallback(NotifyFragment fragment) {
		this.fragment = fragment;
	}

	public void handleDeleteResult(BaseData data, Response response) {
		// A missing status counts as not successful, so no toast is shown.
		if (data.getStatus() != null && data.getStatus().getCode() == 0) {
			DialogUtils.showToast(fragment.getActivity(), "删除成功");
		}
	}

	@Override
	public void success(BaseData data, Response response) {
		handleDeleteResult(data, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
	}

}

/*
 * Handles the goods reply for the home screen. On status code 0 it keeps the first listed item as
 * activity.goods and calls bindGoods. Any other code shows the server message as a toast, and a
 * failure does nothing.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsDatas;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class HomeGoodsCallback implements Callback<BaseData<GoodsDatas>> {
  final HomeActivity activity;

  HomeGoodsCallback(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(BaseData<GoodsDatas> goodsDataBaseData, Response response) {
    onGoodsLoaded(goodsDataBaseData, response);
  }

  @Override
  public void failure(RetrofitError error) {

  }

  void onGoodsLoaded(BaseData<GoodsDatas> goodsDataBaseData, Response response){
    if(goodsDataBaseData.getStatus().getCode() == 0){
      GoodsDatas datas = goodsDataBaseData.getData();
      // An empty or missing list leaves activity.goods as it was, yet bindGoods still runs.
      if(datas != null && datas.getList().size() > 0) {
        activity.goods = goodsDataBaseData.getData().getList().get(0);
      }
      activity.bindGoods();
    }else{
      activity.showToast(goodsDataBaseData.getStatus().getMessage());
    }
  }

}

/*
 * Declares a backend's HTTP API as a Retrofit 1 interface. Each void method issues one
 * asynchronous request and delivers the parsed BaseData reply to its trailing Callback. Arguments
 * become query keys, multipart parts or query-map entries, and a few order calls pass sessionToken
 * explicitly. Paged calls take page and per-page, in an order that varies between signatures.
 * Since the ints are not type-checked against their keys, call sites must follow each declaration.
 */
package com.melneren.network.retrofit;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.ChargeOrder;
import com.melneren.pai_my.data.model.Comment;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.Gid;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.data.model.GoodsDatas;
import com.melneren.pai_my.data.model.GoodsOrder;
import com.melneren.pai_my.data.model.GoodsPrice;
import com.melneren.pai_my.data.model.LoginResult;
import com.melneren.pai_my.data.model.PushLog;
import com.melneren.pai_my.data.model.PushStatus;
import com.melneren.pai_my.data.model.StarLog;
import com.melneren.pai_my.data.model.TagAdsData;
import com.melneren.pai_my.data.model.ThridAccount;
import com.melneren.pai_my.data.model.UserInfo;

import java.util.ArrayList;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;

public interface PayMyService {

    @GET("/app/get-code")
    void getAuthCode(@Query("mobile") String mobile,
                     Callback<BaseData> response);

    /**
     * The mobile number and code go out as query keys, and a successful reply carries a
     * LoginResult.
     */
    @GET("/app/login")
    void login(@Query("mobile")String mobile, @Query("code")String code,
                                Callback<BaseData<LoginResult>> response);

    @GET("/app/search-tags")
    void searchTag(@Query("keywords") String keywords, Callback<BaseData<DatasWrapper<TagAdsData.Tag>>> rep);

    /**
     * The city_code argument is sent under the query key cityCode.
     */
    @GET("/app/ads-tags")
    void getTatAds(@Query("cityCode") String city_code,Callback<BaseData<TagAdsData>> rep);

    @GET("/goods/get")
    void getLastGoods(@Query("gid")long gid, Callback<BaseData<GoodsData>> rep);

    @GET("/app/my-price")
    void paiGoods(@Query("gid") long gid, @Query("price") double price, Callback<BaseData> rep);

    @GET("/app/my-price-status")
    void getMyPriceStatus(@Query("gid")long gid, Callback<BaseData> rep);

    /**
     * The payload is a bare ArrayList of ThridAccount, not a paged DatasWrapper.
     */
    @GET("/app/list-ex")
    void listEx(@Query("sessionToken") String session, Callback<BaseData<ArrayList<ThridAccount>>> rep);

    @GET("/app/del-ex")
    void unBind(@Query("sessionToken")String token,@Query("platform")String platform, Callback<BaseData> rep);

    /**
     * bindEx and thirdLogin share the nickname, openid and platform keys. bindEx adds
     * sessionToken, while thirdLogin sends a token key and, like login, returns a LoginResult.
     */
    @GET("/app/add-ex")
    void bindEx(@Query("sessionToken")String token,@Query("nickname")String nickname,@Query("openid")String openid,@Query("platform")String platform,
                Callback<BaseData> rep);

    @GET("/app/ex-login")
    void thirdLogin(@Query("nickname")String nickname,@Query("openid")String openid,@Query("token")String token,@Query("platform")String platform,
                    Callback<BaseData<LoginResult>> rep);

    @GET("/app/get-user-info")
    void getUserInfo(@Query("uid") long id, Callback<BaseData<UserInfo>> rep);

    /**
     * Like completeOrder and updateOrder, it passes sessionToken as a query key, and it yields a
     * ChargeOrder model.
     */
    @GET("/goods/buyer-charge-id")
    void getChargeId(@Query("sessionToken") String session,@Query("gid") long gid,@Query("type") String type
    ,Callback<BaseData<ChargeOrder>> rep);

    /**
     * The users fuid follows. getFans reads the users who follow fuid.
     */
    @GET("/app/followee")
    void getFollowees(@Query("fuid") long id,@Query("page") int page, @Query("per-page") int limit, Callback<BaseData<DatasWrapper<UserInfo>>> rep);

    @GET("/app/follower")
    void getFans(@Query("fuid") long id,@Query("page") int page, @Query("per-page") int limit, Callback<BaseData<DatasWrapper<UserInfo>>> rep);
    @GET("/comment/unbind-user")
    void unbind(Callback<BaseData> rep);
    @GET("/comment/bind-user")
    void bind(@Query("app_id") String appid,@Query("user_id") String uid,@Query("channel_id") String channelId,@Query("type")String type, Callback<BaseData> rep);

    /**
     * Every entry of both maps becomes its own multipart part named by its key, so the caller
     * picks the file part names.
     */
    @Multipart
    @POST("/goods/add-images-more")
    void addGoodsImages(@PartMap Map<String,Object> params, @PartMap Map<String,TypedFile> files, Callback<BaseData> rep);

    /**
     * sessionToken is sent as a multipart part here rather than as a query key.
     */
    @Multipart
    @POST("/app/update-user-info")
    void updateUserInfo(@PartMap Map<String,Object> params, @Part("sessionToken") String token, Callback<BaseData<UserInfo>> rep);

    /**
     * per-page comes before page, the reverse of getFans and searchUser, and a swap still
     * compiles.
     */
    @GET("/goods/user-join-list")
    void getJoinList(@Query("uid") long uid, @Query("per-page") int per, @Query("page") int page
            , Callback<BaseData<GoodsDatas>> rep);

    @GET("/app/search-users")
    void searchUser(@Query("keywords") String keywords, @Query("page") int page
            , @Query("per-page") int per, Callback<BaseData<DatasWrapper<UserInfo>>> rep);

    @GET("/goods/user-publish-list")
    void getPublishList(@Query("uid") long uid,@Query("per-page") int per,@Query("page") int page, Callback<BaseData<GoodsDatas>> rep);

    /**
     * Shares /goods/list with getGoodsByMap. This form always sends its four primitive keys, and
     * the map form sends only what the caller adds.
     */
    @GET("/goods/list")
    void getGoods(@Query("cityCode") String city_code,@Query("type") String type,@Query("keywords") String keywords,
                  @Query("longitude") float longitude,@Query("latitude") float latitude,@Query("page") int page,
                  @Query("per-page") int per,@Query("order") String order, Callback<BaseData<GoodsDatas>> res);

    @GET("/goods/list")
    void getGoodsByMap(@QueryMap Map<String,String> params,Callback<BaseData<GoodsDatas>> res);

    /**
     * The parameter names match their keys, so per comes first and getComments(gid, 20, 1, cb)
     * asks for page 1 holding 20 items.
     */
    @GET("/comment/list")
    void getComments(@Query("gid") long gid,@Query("per-page") int per, @Query("page") int page, Callback<BaseData<DatasWrapper<Comment>>> rep);
    @GET("/comment/add")
    void replyComment(@Query("gid") long gid, @Query("content") String content, @Query("replyedUser") long ruid, Callback<BaseData> rep);
    @GET("/goods/get-order")
    void getOrder(@Query("gid") long gid, Callback<BaseData<GoodsOrder>> rep);
    /**
     * getAlipay sends no parameters, and updateAlipay sends the new account string under
     * alipayAccount.
     */
    @GET("/user/my-alipay")
    void getAlipay( Callback<BaseData> rep);
    @GET("/user/update-alipay")
    void updateAlipay(@Query("alipayAccount")String account, Callback<BaseData> rep);

    @GET("/goods/feedback")
    void report(@Query("content") String content,@Query("gid") long id, Callback<BaseData> rep);

    @GET("/goods/price-list")
    void getPriceList(@Query("gid")long gid,@Query("page") int page, @Query("per-page") int limit, Callback<BaseData<DatasWrapper<GoodsPrice>>> rep);

    /**
     * Latitude precedes longitude here, the reverse of getGoods.
     */
    @GET("/goods/recommend")
    void getFocusGoods(@Query("page") int page,@Query("per-page") int limit,@Query("latitude") float latitude,@Query("longitude") float longitude
                    ,Callback<BaseData<GoodsDatas>> res);

    @GET("/goods/recommend-add")
    void addRecommend(@Query("gid") long gid, Callback<BaseData> rep);

    @GET("/goods/recommend-del")
    void deleteRecommend(@Query("gid") long gid, Callback<BaseData> rep);

    /**
     * The rated user's id is sent as fid.
     */
    @GET("/app/star-log")
    void getStarLog(@Query("fid") long uid,@Query("page") int page,@Query("per-page") int limit, Callback<BaseData<DatasWrapper<StarLog>>> rep);
    @GET("/comment/push-list")
    void getPushList(@Query("category") int category,@Query("page") int page,@Query("per-page") int limit, Callback<BaseData<DatasWrapper<PushLog>>> rep);
    /**
     * queryPush and changePush take no arguments and both return a PushStatus, so changePush names
     * no target value.
     */
    @GET("/comment/push-status")
    void queryPush(Callback<BaseData<PushStatus>> rep);
    @GET("/comment/change-push-status")
    void changePush(Callback<BaseData<PushStatus>> rep);
    @GET("/comment/push-del")
    void deletePush(@Query("mid") long mid, Callback<BaseData> rep);
    @GET("/app/follower-add")
    void addFans(@Query("fuid") long fuid, Callback<BaseData> rep);
    @GET("/app/follower-delete")
    void cancelFans(@Query("fuid") long fuid, Callback<BaseData> rep);
    @GET("/comment/call-user-pay")
    void callPay(@Query("gid") long gid, Callback<BaseData> rep);

    /**
     * createGoods and postGoods share /goods/create. The map form sends any keys it holds,
     * postGoods sends twelve fixed ones, and both yield a Gid.
     */
    @GET("/goods/create")
    void createGoods(@QueryMap Map<String,String> params, Callback<BaseData<Gid>> rep);

    /**
     * Coordinates are int here but float in getGoods and postGoods, so any fraction has to be
     * converted before the call.
     */
    @GET("/app/update-goods")
    void updateGoods(@Query("name") String name,@Query("startTime") String startTime,@Query("stopTime") String stopTime,
                     @Query("price")double price,@Query("description") String desc,@Query("longitude")int longitude,
                     @Query("latitude") int latitude,@Query("place") String place,@Query("multiple") int multiple, Callback<BaseData> rep);

    @GET("/goods/create")
    void postGoods(@Query("title") String title,@Query("bidderEndTime") long bidderEndTime, @Query("activeEndTime") long activeEndTime,
                   @Query("saleTimeStr") String saleTimeStr,@Query("cityCode") String cityCode, @Query("price") double price,
                   @Query("desc") String desc,@Query("longitude") float longitude, @Query("saleTimeInMinute") int saleTimeInMinute,
                   @Query("latitude")float latitude, @Query("address") String address,@Query("step") int step, Callback<BaseData<Gid>> rep);

    /**
     * Sends six int scores with the gid, and since all are primitives, every key is always
     * present.
     */
    @GET("/app/post-star")
    void postStar(@Query("gid")long gid,@Query("yq")int yq,@Query("nc")int nc,@Query("zkw") int zkw,@Query("wy")int wy,
                  @Query("wl") int wl,@Query("xqx") int xqx,Callback<BaseData> rep);
    /**
     * completeOrder and updateOrder send the same sessionToken and gid keys, differ only in path,
     * and both reply with untyped BaseData.
     */
    @GET("/goods/complete-order")
    void completeOrder(@Query("sessionToken") String session,@Query("gid") long gid,Callback<BaseData> rep);
    @GET("/goods/update-order")
    void updateOrder(@Query("sessionToken") String session,@Query("gid") long gid,Callback<BaseData> rep);


}

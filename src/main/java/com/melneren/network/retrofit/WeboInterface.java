/*
 * Declares three REST calls for Retrofit 1. getUserInfo fetches a UserWeibo profile by access
 * token and uid, sendWeiboMsg posts a text status as a URL-encoded form, and sendWeiboWithImage
 * posts a status with a picture.
 */
package com.melneren.network.retrofit;

import com.melneren.platform.UserWeibo;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedByteArray;

public interface WeboInterface {

    @GET("/users/show.json")
    void getUserInfo(@Query("access_token")String token,@Query("uid")String uid,Callback<UserWeibo> rep);

    /**
     * Callback<Response> yields the raw Retrofit response, leaving the body unconverted for the
     * caller to read along with the status.
     */
    @FormUrlEncoded
    @POST("/statuses/update.json")
    void sendWeiboMsg(@Field("access_token")String token,@Field("status")String status,Callback<Response> rep);

    /**
     * Multipart, so the picture goes as a file part and not as form values.
     */
    @Multipart
    @POST("/statuses/upload.json")
    void sendWeiboWithImage(@Part("access_token")String token,@Part("status")String status,@Part("pic")TypedByteArray pic,Callback<Response> rep);

}

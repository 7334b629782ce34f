/*
 * Declares three OAuth2 calls for Retrofit 1. getToken exchanges an authorization code, app id and
 * secret for a TokenWX, and refreshToken renews it from a refresh token. getUerInfo needs an
 * access token and openid, so a token call has to precede it.
 */
package com.melneren.network.retrofit;

import com.melneren.platform.TokenWX;
import com.melneren.platform.UserWX;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface WXInterface {

    /**
     * grant_type is an open string, so the caller supplies the exact value the endpoint requires.
     */
    @GET("/sns/oauth2/access_token")
    void getToken(
                  @Query("appid") String appid,
                  @Query("secret")String secret,
                  @Query("code") String code,
                  @Query("grant_type") String grant_type,
                  Callback<TokenWX> rep);

    @GET("/sns/oauth2/refresh_token")
    void refreshToken(@Query("appid") String appid,
                  @Query("grant_type") String grant_type,
                  @Query("refresh_token") String refresh_token,
                  Callback<TokenWX> rep);

    @GET("/sns/userinfo")
    void getUerInfo(@Query("access_token") String token,
                    @Query("openid") String oid,
                    Callback<UserWX> rep);

}

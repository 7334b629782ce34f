/*
 * Retrofit interceptor that adds the logged-in session token to each request as a sessionToken
 * query parameter, when a token exists.
 */
package com.melneren.network;

import android.text.TextUtils;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.util.LogUtil;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor.RequestFacade;

final class SessionInterceptor implements RequestInterceptor {
    @Override
    public void intercept( RequestFacade request ) {

        // Starts empty, so a missing login result and a null or empty token both skip the
        // parameter below.
        String sessionToken = "";
        if ( PaiMyAppLication.loginResult != null )
            sessionToken = PaiMyAppLication.loginResult.getSessionToken();

        // 不输出令牌本身
        LogUtil.logDebug( getClass().getName(), TextUtils.isEmpty( sessionToken ) ? "no session token" : "session token set" );

        if ( !TextUtils.isEmpty( sessionToken ) )
            request.addQueryParam( "sessionToken", sessionToken );
    }
}

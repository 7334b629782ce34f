/*
 * Checks PrefManager's stored sign-in and first-launch flag, and the Gson instance in ApiServices
 * that reads server replies: a missing shouldComplete, a status code of 404, and booleans sent as
 * numbers or as text.
 */
package com.melneren.pai_my.manager;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.data.model.LoginResult;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The stored session and first-launch flag, and the app's reply parsing, under the real Application. */
@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    @Test
    public void sessionIsKeptUntilTheSessionIsCleared() {
        PrefManager prefs = PrefManager.getInstance();
        LoginResult result = new LoginResult();
        result.setSessionToken("t1");
        result.setUid(7);
        result.setShouldComplete(0);
        prefs.saveLoginResult(result);
        prefs.markFirstLaunch();
        LoginResult read = prefs.getLoginResult();
        assertEquals("t1", read.getSessionToken());
        assertEquals(0, read.getShouldComplete());
        assertEquals(1, prefs.getFirstLaunchFlag());

        // clearSession drops the stored login result, resets the first-launch flag to 0, and also
        // nulls the application's static loginResult.
        prefs.clearSession();
        assertNull(prefs.getLoginResult());
        assertEquals(0, prefs.getFirstLaunchFlag());
        assertNull(PaiMyAppLication.loginResult);
    }

    @Test
    public void aLoginReplyWithoutShouldCompleteMeansCompletionIsNeeded() {
        // The data holds no shouldComplete, yet the parsed value is 1, unlike the 0 stored in the
        // first test.
        BaseData<LoginResult> reply = ApiServices.gson.fromJson("{\"status\":{\"code\":0},\"data\":{\"sessionToken\":\"s\",\"uid\":3}}",
                new TypeToken<BaseData<LoginResult>>() { }.getType());
        assertEquals(1, reply.getData().getShouldComplete());
    }

    @Test
    public void code404AnywhereInAReplyIsAnErrorWithTheServersMessage() {
        try {
            // Parsing stops with an IllegalArgumentException whose message is the server's
            // message; the raw BaseData type is enough to trigger it.
            ApiServices.gson.fromJson("{\"status\":{\"code\":404,\"message\":\"商品不存在\"},\"data\":null}", BaseData.class);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("商品不存在", e.getMessage());
        }
    }

    @Test
    public void booleansAcceptNumbersAndText() {
        // A numeric 1 and the string "true" both read as true.
        assertTrue(ApiServices.gson.fromJson("{\"isRecommend\":1}", GoodsData.class).isRecommend());
        assertTrue(ApiServices.gson.fromJson("{\"isRecommend\":\"true\"}", GoodsData.class).isRecommend());
    }
}

/*
 * Tests the pay service end to end. Each test makes real Retrofit calls and blocks on a Reply
 * until its callback has run on the Robolectric main looper. The helpers chain the common steps.
 * login requests a text code, reads it back through server.sentCode and makes the result the
 * session. publish creates goods with times one and two hours ahead. The last test parses JSON
 * directly with the app's Gson to check how a top-level code is treated.
 */
package com.melneren.network;

import com.melneren.network.retrofit.PayMyService;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.Gid;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.data.model.GoodsDatas;
import com.melneren.pai_my.data.model.GoodsPrice;
import com.melneren.pai_my.data.model.LoginResult;
import com.melneren.pai_my.AppTestBase;

import org.junit.Test;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PayMyService against the API stand-in server: the app's own Retrofit client and Gson, the
 * replies delivered on the main looper.
 */
public class PayMyServiceTest extends AppTestBase {

    /** Records one Retrofit reply. */
    static final class Reply<T> implements Callback<T> {
        /**
         * success fills body and failure fills error; either one sets done.
         */
        T body;
        RetrofitError error;
        boolean done;

        @Override
        public void success(T t, Response response) {
            body = t;
            done = true;
        }

        @Override
        public void failure(RetrofitError e) {
            error = e;
            done = true;
        }

        /** Runs the main looper until the reply has come, for at most 10 seconds. */
        Reply<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                // Callbacks are posted to the main looper, so it must be idled before success or
                // failure can run. The short sleep gives the network thread time between polls.
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no reply within 10 s", done);
            return this;
        }

        /**
         * A non-zero status code still arrives through success, so ok rules out only a transport
         * failure; callers check the status themselves.
         */
        T ok() throws InterruptedException {
            await();
            assertNull("transport failure: " + error, error);
            assertNotNull(body);
            return body;
        }
    }

    private static PayMyService api() {
        return ApiServices.getPayService();
    }

    /** Signs in by text-message code and makes the result the app's session. */
    private static LoginResult login(String mobile) throws InterruptedException {
        Reply<BaseData> code = new Reply<>();
        api().getAuthCode(mobile, code);
        assertEquals(0, code.ok().getStatus().getCode());
        Reply<BaseData<LoginResult>> login = new Reply<>();
        // The code sent to this number is read back from the server field, so the login needs no
        // real message.
        api().login(mobile, server.sentCode(mobile), login);
        BaseData<LoginResult> reply = login.ok();
        assertEquals(0, reply.getStatus().getCode());
        // Later requests run as this user; for example, the bid in bidRaisesPrice is credited to
        // the second login.
        PaiMyAppLication.loginResult = reply.getData();
        return reply.getData();
    }

    private static long publish(String title, double price) throws InterruptedException {
        // now is in seconds, so +3600 and +7200 are one and two hours ahead.
        long now = System.currentTimeMillis() / 1000;
        Reply<BaseData<Gid>> created = new Reply<>();
        api().postGoods(title, now + 3600, now + 7200, "1小时", "101010100", price, "desc", 116.4f, 60,
                39.9f, "北京", 1, created);
        BaseData<Gid> reply = created.ok();
        assertEquals(0, reply.getStatus().getCode());
        // A positive gid is taken as proof that the goods were created.
        assertTrue(reply.getData().getGid() > 0);
        return reply.getData().getGid();
    }

    @Test
    public void codeThenLoginReturnsSession() throws InterruptedException {
        String mobile = "13800000001";
        Reply<BaseData> code = new Reply<>();
        api().getAuthCode(mobile, code);
        assertEquals(0, code.ok().getStatus().getCode());
        assertNotNull(server.sentCode(mobile));

        Reply<BaseData<LoginResult>> wrong = new Reply<>();
        api().login(mobile, "not-the-code", wrong);
        // A wrong code comes back as a normal reply with a non-zero status and no data, not as a
        // transport failure.
        assertNotEquals(0, wrong.ok().getStatus().getCode());
        assertNull(wrong.body.getData());

        Reply<BaseData<LoginResult>> right = new Reply<>();
        api().login(mobile, server.sentCode(mobile), right);
        BaseData<LoginResult> reply = right.ok();
        assertEquals(0, reply.getStatus().getCode());
        assertFalse(reply.getData().getSessionToken().isEmpty());
        assertTrue(reply.getData().getUid() > 0);
        assertEquals(0, reply.getData().getShouldComplete()); // a phone account goes straight to the main screen
    }

    @Test
    public void publishedGoodsIsListed() throws InterruptedException {
        login("13800000002");
        long gid = publish("listed goods", 20);

        Reply<BaseData<GoodsDatas>> list = new Reply<>();
        // The search term is part of the title just published, so the new goods must appear in the
        // first page of results.
        api().getGoods("101010100", "title", "listed", 116.4f, 39.9f, 1, 20, "publishTime", list);
        BaseData<GoodsDatas> reply = list.ok();
        assertEquals(0, reply.getStatus().getCode());
        GoodsData found = null;
        // The loop scans for the gid instead of assuming an order, because goods from other tests
        // may match too.
        for (GoodsData g : reply.getData().getList()) if (g.getId() == gid) found = g;
        assertNotNull("published goods not listed", found);
        assertEquals("listed goods", found.getTitle());
        assertEquals(20.0, found.getCurrentPrice(), 0.001);
    }

    @Test
    public void bidRaisesPrice() throws InterruptedException {
        login("13800000003");
        long gid = publish("bid goods", 10);
        // The second login replaces the session, so the bid below is made by bidder, not by the
        // seller.
        LoginResult bidder = login("13800000004");

        Reply<BaseData> bid = new Reply<>();
        api().paiGoods(gid, 15.5, bid);
        assertEquals(0, bid.ok().getStatus().getCode());

        Reply<BaseData> low = new Reply<>();
        // 12 is below the 15.5 just bid, so it is refused. The price and bid count checked below
        // show that the refused bid left no trace.
        api().paiGoods(gid, 12, low);
        assertNotEquals(0, low.ok().getStatus().getCode()); // not above the current price

        Reply<BaseData<GoodsData>> goods = new Reply<>();
        api().getLastGoods(gid, goods);
        GoodsData g = goods.ok().getData();
        assertEquals(15.5, g.getCurrentPrice(), 0.001);
        // Only the accepted bid counts: price 15.5 and one bid.
        assertEquals(1, g.getBidCount());

        Reply<BaseData<DatasWrapper<GoodsPrice>>> prices = new Reply<>();
        api().getPriceList(gid, 1, 20, prices);
        DatasWrapper<GoodsPrice> list = prices.ok().getData();
        assertEquals(1, list.getTotal());
        assertEquals(bidder.getUid(), list.getList().get(0).getUid());
    }

    @Test
    public void notFoundStatusLandsInFailure() throws InterruptedException {
        Reply<BaseData<GoodsData>> goods = new Reply<>();
        // No goods have this id, so the not-found reply must arrive through failure with its
        // message, not as a success body.
        api().getLastGoods(987654321L, goods);
        goods.await();
        assertNull(goods.body);
        assertNotNull(goods.error);
        assertEquals("商品不存在", goods.error.getMessage());
    }

    @Test
    public void goodsCreatedFromAMapIsStored() throws InterruptedException {
        login("13800000005");
        Reply<BaseData<Gid>> created = new Reply<>();
        // Only a title is sent, and the stored goods must still read back with that title.
        api().createGoods(Collections.singletonMap("title", "map goods"), created);
        BaseData<Gid> reply = created.ok();
        assertEquals(0, reply.getStatus().getCode());
        Reply<BaseData<GoodsData>> goods = new Reply<>();
        api().getLastGoods(reply.getData().getGid(), goods);
        assertEquals("map goods", goods.ok().getData().getTitle());
    }

    @Test
    public void onlyCode404IsAnError() {
        // A top-level code other than "404", here "BJ", parses normally.
        BaseData reply = ApiServices.gson.fromJson(
                "{\"code\":\"BJ\",\"status\":{\"code\":0}}", BaseData.class);
        assertEquals(0, reply.getStatus().getCode());
        try {
            // A "404" code makes the app's Gson throw IllegalArgumentException carrying the
            // reply's message, here "gone".
            ApiServices.gson.fromJson("{\"code\":\"404\",\"message\":\"gone\"}", BaseData.class);
            // This line is reached only if parsing did not throw.
            throw new AssertionError("code 404 not raised");
        } catch (IllegalArgumentException e) {
            assertEquals("gone", e.getMessage());
        }
    }
}

/*
 * Gives every app test one stub server per JVM, a signed-out state before each test, and helpers
 * that act either on screens or on the server. Screen helpers drive activities and then run the
 * main looper, while waitFor and settle let replies that arrive from other threads be delivered.
 * Server helpers call the server over HTTP as a second user and require its status code to be 0.
 * The remaining helpers reach into shared clients, listeners and singletons so a test can cause
 * network loss, paging, refresh and location fixes.
 */
package com.melneren.pai_my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melneren.pai_my.data.login.LoginManager;
import com.melneren.pai_my.manager.PrefManager;
import com.melneren.pai_my.ui.page.activity.LoginActivity;
import com.melneren.pai_my.ui.page.activity.MainActivity;
import com.melneren.platform.PlatformUtils;
import com.melneren.stubserver.ApiStubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: one API stand-in server on loopback for the whole run, the
 * app pointed at it through paimy.api, and helpers that wait for Retrofit's replies (delivered on
 * the main looper) and sign in through the app's own LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static on the base class, so every subclass in one JVM shares the same server along with its
     * recorded codes and data.
     */
    protected static ApiStubServer server;
    /**
     * Counter behind newPhone and the per-test city codes; it only grows, so numbers stay unique
     * for the life of the JVM.
     */
    private static final AtomicInteger phones = new AtomicInteger(100);

    @BeforeClass
    public static void startServer() {
        // The null check makes the server start only once, even though @BeforeClass runs for every
        // test class; the properties are set before any test builds a screen.
        if (server == null) {
            server = ApiStubServer.start(0);
            System.setProperty("paimy.api", server.url());
            System.setProperty("paimy.weibo.api", server.url());
            System.setProperty("paimy.weixin.api", server.url());
        }
    }

    /** Each test starts signed out, on a first launch, in its own city: the app's singletons outlive a test. */
    @Before
    public void signedOut() {
        PrefManager.getInstance().clearSession();
        PlatformUtils.clearPlatformInfo();
        LoginManager.getInstance().restorePlatform();
        // a city of its own, so that goods other tests publish stay out of this test's feeds
        PaiMyAppLication.cityCode = "city-" + newPhone();
        PaiMyAppLication.cityName = "测试城";
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        // The first call gives 13800000101 (counter 101, padded to four digits); past 9999 the
        // number grows to twelve digits.
        return "1380000" + String.format("%04d", phones.incrementAndGet());
    }

    /** Runs the main looper until the condition holds (Retrofit replies arrive from another thread). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Polls for up to ten seconds of wall time, running the looper and then the condition
        // every 10 ms. An exception from the condition becomes an AssertionError, and fail sits
        // outside the try so a timeout is reported as such.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Runs the main looper for a while, for replies that change nothing a test can poll. */
    protected static void settle() {
        // About 300 ms of wall time: thirty idle-and-sleep rounds, then one last idle for anything
        // delivered during the final sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick runs the listener at once and the idle runs what it posted, but replies
        // from the network still need waitFor or settle.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A finger's tap at the middle of the view as laid out on screen: it reaches whatever shows there. */
    protected static void tap(View view) {
        // Position and size come from layout, so the tap waits until no layout is pending in the
        // window.
        waitFor(() -> !view.getRootView().isLayoutRequested());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // This is the middle of the view in window coordinates: a view at (100, 200) sized 50 by
        // 40 is tapped at (125, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // The events go to the root, so whichever view lies on top at that point gets the down
            // and up pair, not necessarily this one.
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sets the text directly, without key events or focus changes.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static Intent nextStarted(Activity activity) {
        // Takes the oldest unread intent the activity started; another call gives the next one, or
        // null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in through LoginActivity with a phone and the code the server sent; returns MainActivity's intent. */
    protected static Intent signIn(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        final LoginActivity login = controller.get();
        type(login, R.id.tel, phone);
        click(login, R.id.auth_btn);
        // The code request goes over the network, so its arrival at the server is polled before
        // the code is typed.
        waitFor(() -> server.sentCode(phone) != null);
        type(login, R.id.auth_code, server.sentCode(phone));
        click(login, R.id.phone_login);
        // Finishing LoginActivity is the sign that the login reply was handled.
        waitFor(() -> login.isFinishing());
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The user's details arrive after the login reply, so this waits until the current user
        // matches the signed-in uid. The returned intent is not started here.
        waitFor(() -> PaiMyAppLication.currentUser != null && PaiMyAppLication.currentUser.getId() == PaiMyAppLication.loginResult.getUid());
        return main;
    }

    /** Calls the server directly as another user would (data a test needs from elsewhere). */
    protected static JsonElement api(String token, String path, String... params) {
        try {
            // The first character of path is dropped, so paths here start with '/', while
            // postPicture's paths come without one; both go straight after server.url(). A null
            // token sends an empty sessionToken.
            StringBuilder url = new StringBuilder(server.url()).append(path.substring(1)).append("?sessionToken=").append(token == null ? "" : token);
            // params are name/value pairs with URL-encoded values, and an odd last name has no
            // value and is skipped. For example, ("mobile", "13800000101") adds
            // &mobile=13800000101.
            for (int i = 0; i + 1 < params.length; i += 2) {
                url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
                // The \A delimiter makes next() return the whole body as one token.
                JsonObject reply = JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
                // A reply whose status code is not 0 fails the test, with the reply as the
                // message.
                assertEquals(reply.toString(), 0, reply.getAsJsonObject("status").get("code").getAsInt());
                return reply.get("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs another user in at the server alone; returns the session token. */
    protected static String otherUser(String phone) {
        // The code is requested first so the server records one for the phone; login then uses
        // that recorded code and touches none of the app's state.
        api(null, "/app/get-code", "mobile", phone);
        return api(null, "/app/login", "mobile", phone, "code", server.sentCode(phone)).getAsJsonObject().get("sessionToken").getAsString();
    }

    /** The session token of the user signed in through the app. */
    protected static String myToken() {
        return PaiMyAppLication.loginResult.getSessionToken();
    }

    /** Publishes goods at the server as the holder of token (bidding open an hour); returns the id. */
    protected static long publish(String token, String title, String cityCode, double longitude, double latitude) {
        // Times are Unix seconds: with now at 1,000,000, bidding ends at 1,003,600 and the goods
        // stay active until 1,090,000, a day later.
        long end = System.currentTimeMillis() / 1000 + 3600;
        return api(token, "/goods/create", "title", title, "cityCode", cityCode, "price", "10", "step", "1",
                "bidderEndTime", "" + end, "activeEndTime", "" + (end + 86400), "saleTimeStr", "1小时",
                "saleTimeInMinute", "60", "longitude", "" + longitude, "latitude", "" + latitude)
                .getAsJsonObject().get("gid").getAsLong();
    }

    /** Uploads one small (3x2) picture carrying one tag to the goods, as its seller would. */
    protected static void addTaggedImage(String token, long gid, String tag) {
        // tag goes into the JSON as is, so it must hold no quote or backslash; the tag sits at the
        // picture's middle, (0.5, 0.5).
        String datas = "[{\"width\":3,\"height\":2,\"tags\":[{\"name\":\"" + tag + "\",\"x\":0.5,\"y\":0.5}]}]";
        postPicture(token, "goods/add-images-more", "file0", "gid", String.valueOf(gid), "datas", datas);
    }

    /** Posts a small (3x2) picture as the multipart part named part, after the text fields (name, value, ...). */
    protected static void postPicture(String token, String path, String part, String... fields) {
        String boundary = "t7boundary";
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGNocFCAIAY4CwA21AVBYVAZNAAAAABJRU5ErkJggg==");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path + "?sessionToken=" + token).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            StringBuilder head = new StringBuilder();
            // fields are name/value pairs, and each becomes a form-data part ahead of the file
            // part.
            for (int i = 0; i < fields.length; i += 2) {
                head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(fields[i])
                        .append("\"\r\n\r\n").append(fields[i + 1]).append("\r\n");
            }
            // The file part comes last, followed by the closing boundary, so field values must not
            // contain the boundary text.
            head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(part)
                    .append("\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n");
            body.write(head.toString().getBytes(StandardCharsets.UTF_8));
            body.write(png);
            body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            // The whole body is built in memory and written at once; reading the input stream then
            // completes the request, and its status code must be 0.
            c.getOutputStream().write(body.toByteArray());
            try (Scanner scanner = new Scanner(c.getInputStream(), StandardCharsets.UTF_8.name())) {
                String reply = scanner.useDelimiter("\\A").next();
                assertEquals(reply, 0, JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("status").get("code").getAsInt());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's next request to a path starting with this one fails as on a lost network. */
    protected static void failNext(String path) {
        java.util.List<com.squareup.okhttp.Interceptor> interceptors = com.melneren.network.HttpClientHolder.getClient().interceptors();
        interceptors.add(new com.squareup.okhttp.Interceptor() {
            @Override
            public com.squareup.okhttp.Response intercept(Chain chain) throws java.io.IOException {
                // Paths are matched by prefix on the encoded path, so failNext("/goods/") also
                // hits "/goods/list"; all other requests pass through.
                if (!chain.request().httpUrl().encodedPath().startsWith(path)) return chain.proceed(chain.request());
                // The interceptor removes itself before failing, so exactly one matching request
                // fails; if none comes, it stays on the shared client.
                interceptors.remove(this);
                throw new java.io.IOException("network down");
            }
        });
    }

    /** A list scrolled to its end and come to rest, as after a user's fling (load more). */
    protected static void scrollToEnd(android.widget.AbsListView list) {
        android.widget.AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        // The scroll listener is called directly. With 20 items, onScroll(list, 19, 1, 20) reports
        // the last row in view, and then the idle state is reported, as when a fling stops. The
        // view itself does not move.
        listener.onScroll(list, list.getCount() - 1, 1, list.getCount());
        listener.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** A pull-to-refresh gesture let go: the spinner shows and the layout's listener runs. */
    protected static void pullToRefresh(android.support.v4.widget.SwipeRefreshLayout layout) {
        try {
            // SwipeRefreshLayout keeps its listener in a private field with no getter, hence the
            // reflection. setRefreshing(true) comes first so the spinner is on while the listener
            // runs.
            java.lang.reflect.Field field = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            layout.setRefreshing(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The device's location manager with its network provider on (the location SDK's "lbs"), and
     * the app's LocationHelper singleton dropped so the next screen that locates binds to this run.
     */
    protected static android.location.LocationManager networkLocation() {
        try {
            for (String name : new String[]{"instance", "locationManager"}) {
                java.lang.reflect.Field field = com.melneren.pai_my.manager.LocationHelper.class.getDeclaredField(name);
                field.setAccessible(true);
                // Both fields are static (they are set on a null target) and are cleared together,
                // so the next use creates them again against this test's location manager.
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        android.location.LocationManager manager = (android.location.LocationManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        return manager;
    }

    /** A network fix at the given place, as the device would report it, then the replies it starts. */
    protected static void locate(android.location.LocationManager manager, double longitude, double latitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        // The fix carries the current time, and the shadow then delivers it to registered
        // listeners; settle lets the requests it starts be answered.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        settle();
    }
}

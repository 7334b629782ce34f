package com.melneren.pai_my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melneren.pai_my.ui.page.activity.LoginActivity;
import com.melneren.pai_my.ui.page.activity.MainActivity;
import com.melneren.stubserver.ApiStubServer;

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
    protected static ApiStubServer server;
    private static final AtomicInteger phones = new AtomicInteger(100);

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiStubServer.start(0);
            System.setProperty("paimy.api", server.url());
            System.setProperty("paimy.weibo.api", server.url());
            System.setProperty("paimy.weixin.api", server.url());
        }
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return "1380000" + String.format("%04d", phones.incrementAndGet());
    }

    /** Runs the main looper until the condition holds (Retrofit replies arrive from another thread). */
    protected static void waitFor(Callable<Boolean> condition) {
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
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in through LoginActivity with a phone and the code the server sent; returns MainActivity's intent. */
    protected static Intent signIn(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        final LoginActivity login = controller.get();
        type(login, R.id.tel, phone);
        click(login, R.id.auth_btn);
        waitFor(() -> server.sentCode(phone) != null);
        type(login, R.id.auth_code, server.sentCode(phone));
        click(login, R.id.phone_login);
        waitFor(() -> login.isFinishing());
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        waitFor(() -> PaiMyAppLication.currentUser != null);
        return main;
    }

    /** Calls the server directly as another user would (data a test needs from elsewhere). */
    protected static JsonElement api(String token, String path, String... params) {
        try {
            StringBuilder url = new StringBuilder(server.url()).append(path.substring(1)).append("?sessionToken=").append(token == null ? "" : token);
            for (int i = 0; i + 1 < params.length; i += 2) {
                url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
                JsonObject reply = JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
                assertEquals(reply.toString(), 0, reply.getAsJsonObject("status").get("code").getAsInt());
                return reply.get("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs another user in at the server alone; returns the session token. */
    protected static String otherUser(String phone) {
        api(null, "/app/get-code", "mobile", phone);
        return api(null, "/app/login", "mobile", phone, "code", server.sentCode(phone)).getAsJsonObject().get("sessionToken").getAsString();
    }
}

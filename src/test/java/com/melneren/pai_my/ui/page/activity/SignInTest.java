/*
 * Checks sign-in paths against the test server: phone code login, refusals for empty fields and
 * wrong codes, QQ, WeChat and Weibo buttons, logout and re-login, the terms page, and the
 * interests and profile completion screens. Each screen is built from the intent the previous
 * screen started. Tests then read PaiMyAppLication's session fields, PrefManager's saved login and
 * the server's account records. platformSignIn, pickAndCropPhoto and typeInDialog are shared
 * helpers for reaching completion and filling its fields.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.login.LoginManager;
import com.melneren.pai_my.data.model.LoginResult;
import com.melneren.pai_my.manager.PrefManager;
import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in by phone and through QQ, WeChat and Weibo, the terms page, interests and profile completion. */
public class SignInTest extends AppTestBase {

    @Test
    public void phoneSignInOpensMainAndIsKeptForTheNextStart() {
        String phone = newPhone();
        signIn(phone);
        // The phone flow first requests a verification code, which shows this toast.
        assertTrue(ShadowToast.showedToast("验证码请求成功"));
        assertEquals(phone, PaiMyAppLication.currentUser.getMobilePhoneNumber());

        // The next start of the app reads the session back and skips sign-in.
        String token = PaiMyAppLication.loginResult.getSessionToken();
        // Clears the in-memory session and reruns Application.onCreate, which must restore
        // loginResult from saved preferences.
        PaiMyAppLication.loginResult = null;
        PaiMyAppLication.currentUser = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(token, PaiMyAppLication.loginResult.getSessionToken());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a saved session, LoginActivity finishes at once and starts MainActivity.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAWrongCodeKeepTheUserOnSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Requesting a code with no phone is refused first; logging in with phone and code both
        // empty is refused with its own toast.
        click(login, R.id.auth_btn);
        assertEquals("手机账号不能为空", ShadowToast.getTextOfLatestToast());
        click(login, R.id.phone_login);
        assertEquals("手机和验证码不能为空", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        type(login, R.id.tel, phone);
        click(login, R.id.auth_btn);
        // Waits until the server has recorded a code for this phone and the request button is
        // enabled again.
        waitFor(() -> server.sentCode(phone) != null && login.findViewById(R.id.auth_btn).isEnabled());
        // Always types a code that differs from the one sent: 111111 if the code was 000000,
        // otherwise 000000.
        type(login, R.id.auth_code, server.sentCode(phone).equals("000000") ? "111111" : "000000");
        click(login, R.id.phone_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A wrong code starts no screen and saves no login result.
        assertEquals(null, nextStarted(login));
        assertEquals(null, PrefManager.getInstance().getLoginResult());
    }

    @Test
    public void qqWeChatAndWeiboSignInGoThroughTheServerToProfileCompletion() {
        int[] buttons = {R.id.qq_login, R.id.wechat_login, R.id.weibo_login};
        String[] platforms = {"qq", "weixin", "weibo"};
        for (int i = 0; i < buttons.length; i++) {
            PrefManager.getInstance().clearSession(); // else sign-in resumes the last one's completion
            Intent next = platformSignIn(buttons[i]);
            assertEquals(InterestAcitivity.class.getName(), next.getComponent().getClassName());
            // A new account on the server, named after the platform's user and tied to its platform.
            JsonObject account = api(myToken(), "/app/list-ex").getAsJsonArray().get(0).getAsJsonObject();
            // The server's platform names are qq, weixin and weibo, in the same order as the
            // buttons.
            assertEquals(platforms[i], account.get("platform").getAsString());
            assertEquals(PaiMyAppLication.currentUser.getNickName(), account.get("nickname").getAsString());
        }
    }

    @Test
    public void afterLoggingOutOfQqAPhoneSignInIsTheOneKeptAndQqStillSignsIn() {
        platformSignIn(R.id.qq_login);
        // The QQ account's uid, to compare after signing in through QQ again.
        long qqUser = PaiMyAppLication.loginResult.getUid();
        click(Robolectric.buildActivity(SettingAcitivity.class).setup().get(), R.id.logout);
        // Logging out forgets the platform used for sign-in.
        assertNull(LoginManager.getInstance().getPlatform());

        String phone = newPhone();
        signIn(phone);
        assertEquals(phone, PaiMyAppLication.currentUser.getMobilePhoneNumber());
        // The saved login belongs to the phone user, not the earlier QQ user.
        assertEquals(PaiMyAppLication.currentUser.getId(), PrefManager.getInstance().getLoginResult().getUid());

        click(Robolectric.buildActivity(SettingAcitivity.class).setup().get(), R.id.logout);
        assertEquals(InterestAcitivity.class.getName(), platformSignIn(R.id.qq_login).getComponent().getClassName());
        // Signing in through QQ again reaches the same server account.
        assertEquals(qqUser, PaiMyAppLication.loginResult.getUid());
    }

    @Test
    public void aPhoneAccountThatMustCompleteItsProfileGoesToCompletion() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginResult result = new LoginResult();
        // shouldComplete 1 makes onLoginResult send the user to interests instead of MainActivity.
        result.setShouldComplete(1);
        login.onLoginResult(result);
        assertTrue(login.isFinishing());
        assertEquals(InterestAcitivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void termsPageShowsTheTerms() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iterm);
        ItermActivity terms = Robolectric.buildActivity(ItermActivity.class, nextStarted(login)).setup().get();
        WebView web = terms.findViewById(R.id.webview);
        // The terms page loads the itermdata string resource as web view data.
        assertEquals(terms.getString(R.string.itermdata), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void profileCompletionAsksForEachFieldThenSavesAndOpensMain() throws Exception {
        InterestAcitivity interests = Robolectric.buildActivity(InterestAcitivity.class, platformSignIn(R.id.qq_login)).setup().get();
        settle();
        RecyclerView tags = interests.findViewById(R.id.recyclerView);
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        // Clicking tags 0, 1 and 0 again toggles tag 0 off, leaving only tag 1 selected.
        tags.getChildAt(0).performClick();
        assertFalse(tags.getChildAt(0).isSelected());
        RecyclerView.ViewHolder recycled = tags.getChildViewHolder(tags.getChildAt(1));
        // Selection follows the adapter position, not the view. Rebinding a holder to position 2
        // clears its selected state, and rebinding it to 1 restores it.
        tags.getAdapter().bindViewHolder(recycled, 2); // scrolled away and reused for another tag
        assertFalse(recycled.itemView.isSelected());
        tags.getAdapter().bindViewHolder(recycled, 1);
        assertTrue(recycled.itemView.isSelected());
        String picked = ((Button) tags.getChildAt(1)).getText().toString();
        click(interests, R.id.ok);
        Intent next = nextStarted(interests);
        // Interests starts profile completion with FLAG 1 and the selected tag's text as INTEREST.
        assertEquals(1, next.getIntExtra("FLAG", 0));
        assertEquals(picked, next.getStringExtra("INTEREST"));

        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, next).setup().get();
        // Save checks avatar, nickname, then phone, showing only the first missing one.
        click(info, R.id.save);
        assertEquals("请设置头像！", ShadowToast.getTextOfLatestToast());
        pickAndCropPhoto(info);
        click(info, R.id.save);
        assertEquals("请设置昵称！", ShadowToast.getTextOfLatestToast());
        typeInDialog(info, R.id.name_layout, "拍拍");
        click(info, R.id.save);
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        typeInDialog(info, R.id.tel_layout, "13900001234");
        click(info, R.id.sex_layout);
        // The second sex item is stored on the server as gender 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(info, R.id.sign_c, "爱拍照");
        click(info, R.id.save);
        waitFor(info::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(info).getComponent().getClassName());

        JsonObject user = api(myToken(), "/app/get-user-info",
                "uid", String.valueOf(PaiMyAppLication.loginResult.getUid())).getAsJsonObject();
        assertEquals("拍拍", user.get("nickName").getAsString());
        assertEquals("13900001234", user.get("mobilePhoneNumber").getAsString());
        assertEquals(1, user.get("gender").getAsInt());
        assertEquals(picked, user.get("interest").getAsString());
        assertEquals("爱拍照", user.get("profile").getAsString());
        assertFalse(user.get("avatar").isJsonNull());
        // Saving the completed profile clears shouldComplete in the saved login.
        assertEquals(0, PrefManager.getInstance().getLoginResult().getShouldComplete());
    }

    /** Signs in through a platform button of LoginActivity; returns the intent of the screen the app opens next. */
    static Intent platformSignIn(int button) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, button);
        // A platform sign-in runs in the background; LoginActivity finishes once it has chosen the
        // next screen.
        waitFor(login::isFinishing);
        return nextStarted(login);
    }

    /** Picks an image through the chooser and hands back android-crop's square crop of it. */
    static void pickAndCropPhoto(PersonInfoActivity info) throws Exception {
        click(info, R.id.photo_layout);
        ShadowActivity shadow = shadowOf(info);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // Answers the image chooser with a media content Uri, which makes the activity start a
        // crop.
        shadow.receiveResult(chooser, PersonInfoActivity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop request has a 1:1 aspect ratio.
        assertEquals(1, crop.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.getIntExtra("aspect_y", 0));
        Uri output = Crop.getOutput(crop);
        // Writes an 8x8 JPEG where the crop would save its output, so the activity can read the
        // cropped avatar.
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns the crop result with EXTRA_OUTPUT pointing at the written file.
        shadow.receiveResult(crop, PersonInfoActivity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
    }

    /** Opens the row's input dialog, types the text and presses OK. */
    static void typeInDialog(PersonInfoActivity info, int row, String text) {
        click(info, row);
        // The row opens an AlertDialog whose custom view is the EditText.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the OK button posted before callers read the field.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

/*
 * Drives the settings screen and the screens it opens against the stub server, then checks results
 * both on screen and at the server through direct API calls. me reads the signed-in user's record
 * at the server, and fromSettings opens a screen the way a settings row does, first checking which
 * screen was asked for. Tests sign in with a fresh phone, act through the screens, and compare
 * toasts, texts and server records. Binding tests also cover a binding changed at the server while
 * a screen is open, and signing in later through a bound account.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.manager.PrefManager;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings and what it opens: profile, Alipay account, feedback, push switch, log out; account binding; static pages. */
public class AccountTest extends AppTestBase {

    static JsonObject me() {
        // Reads the user record straight from the server with the app's own token and uid, so
        // checks do not depend on what the app cached.
        return api(myToken(), "/app/get-user-info", "uid", String.valueOf(PaiMyAppLication.loginResult.getUid())).getAsJsonObject();
    }

    /** Opens the screen a Settings row starts. */
    static <T extends Activity> T fromSettings(int row, Class<T> screen) {
        SettingAcitivity settings = Robolectric.buildActivity(SettingAcitivity.class).setup().get();
        click(settings, row);
        // The row's click only asks for the screen; this checks the intent's target and then
        // builds that screen from the same intent.
        Intent intent = nextStarted(settings);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void editingTheProfileFromSettingsSavesItAndKeepsAnUneditedSex() {
        String phone = newPhone();
        // otherUser signs the same phone in at the server, so the gender set here belongs to the
        // user the app then signs in; gender 1 shows as 女.
        api(otherUser(phone), "/app/update-user-info", "gender", "1");
        signIn(phone);
        PersonInfoActivity info = fromSettings(R.id.person_setting, PersonInfoActivity.class);
        assertEquals("女", ((TextView) info.findViewById(R.id.sex_c)).getText().toString());
        SignInTest.typeInDialog(info, R.id.name_layout, "新名字");
        click(info, R.id.save);
        waitFor(info::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新名字", me().get("nickName").getAsString());
        // The sex was never touched on screen, yet after saving it stays 1 at the server, in the
        // stored user info and in currentUser.
        assertEquals(1, me().get("gender").getAsInt());
        assertEquals("新名字", PrefManager.getInstance().getUserInfo().getNickName());
        assertEquals(1, PaiMyAppLication.currentUser.getGender());
    }

    @Test
    public void alipayAccountIsShownAndANewOneSaved() {
        signIn(newPhone());
        api(myToken(), "/user/update-alipay", "alipayAccount", "old@example.com");
        AccountEditActivity edit = fromSettings(R.id.alipay_setting, AccountEditActivity.class);
        EditText account = edit.findViewById(R.id.pay_account);
        waitFor(() -> "old@example.com".equals(account.getText().toString()));

        // An empty account is submitted first. With no reply to poll for, settle runs instead, and
        // the server must still hold the old account.
        account.setText("");
        click(edit, R.id.submit);
        settle();
        assertEquals("old@example.com", me().get("alipayAccount").getAsString());

        account.setText("new@example.com");
        click(edit, R.id.submit);
        waitFor(() -> "更新成功！！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new@example.com", me().get("alipayAccount").getAsString());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        signIn(newPhone());
        FeedbackUsActivity feedback = fromSettings(R.id.feedback, FeedbackUsActivity.class);
        // Submitting with an empty field shows a toast and leaves the screen open.
        click(feedback, R.id.submit);
        assertEquals("输入不能为空哦", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.content, "很好用");
        click(feedback, R.id.submit);
        waitFor(feedback::isFinishing);
        assertEquals("我们已收到你的反馈", ShadowToast.getTextOfLatestToast());
        // Feedback is listed at the server as a comment on gid 0, and the first entry must be the
        // text just sent.
        JsonArray sent = api(myToken(), "/comment/list", "gid", "0", "page", "1", "per-page", "20").getAsJsonObject().getAsJsonArray("list");
        assertEquals("很好用", sent.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void pushSwitchShowsAndChangesTheServersState() {
        signIn(newPhone());
        PushSettingActivity push = fromSettings(R.id.push_setting, PushSettingActivity.class);
        ToggleButton toggle = push.findViewById(R.id.switch_btn);
        // The switch turns on once the server's state loads, and clicking it must set the server's
        // pushStatus to 0.
        waitFor(toggle::isChecked);
        toggle.performClick();
        waitFor(() -> api(myToken(), "/comment/push-status").getAsJsonObject().get("pushStatus").getAsInt() == 0);
        assertFalse(toggle.isChecked());
    }

    @Test
    public void logOutClearsTheSessionClosesEveryScreenAndOpensSignIn() {
        signIn(newPhone());
        // A separate screen opened before logout must finish too, not only settings.
        Activity other = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        SettingAcitivity settings = Robolectric.buildActivity(SettingAcitivity.class).setup().get();
        click(settings, R.id.logout);
        assertTrue(other.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        // Logout clears both the in-memory login result and the stored one.
        assertNull(PaiMyAppLication.loginResult);
        assertNull(PrefManager.getInstance().getLoginResult());
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        // Needs no sign-in: an entry is put in the image loader's disk cache directly and must be
        // gone after the click.
        DiskCache disk = ImageLoader.getInstance().getDiskCache();
        disk.save("http://127.0.0.1/a.png", new ByteArrayInputStream(new byte[]{1, 2}), null);
        assertTrue(disk.get("http://127.0.0.1/a.png").exists());
        SettingAcitivity settings = Robolectric.buildActivity(SettingAcitivity.class).setup().get();
        click(settings, R.id.cache_setting);
        assertEquals("缓存已清除！", ShadowToast.getTextOfLatestToast());
        assertFalse(disk.get("http://127.0.0.1/a.png").exists());
    }

    @Test
    public void accountsAreBoundAndUnbound() {
        signIn(newPhone());
        AccountBindActivity bind = Robolectric.buildActivity(AccountBindActivity.class).setup().get();
        settle();
        // The QQ row starts unbound and reads 绑定; a click binds it, and a success toast follows.
        assertEquals("绑定", ((TextView) bind.findViewById(R.id.qq_btn)).getText().toString());
        click(bind, R.id.qq_btn);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh screen reloads the bindings: the button turns to 解绑 and the label gains the
        // account after a full-width bracket.
        bind = Robolectric.buildActivity(AccountBindActivity.class).setup().get();
        TextView qq = bind.findViewById(R.id.qq_btn);
        waitFor(() -> "解绑".equals(qq.getText().toString()));
        assertTrue(((TextView) bind.findViewById(R.id.qq)).getText().toString().startsWith("QQ（"));
        // Unbinding restores the plain label, and the server then lists no bound account.
        click(bind, R.id.qq_btn);
        waitFor(() -> "绑定".equals(qq.getText().toString()));
        assertEquals("QQ", ((TextView) bind.findViewById(R.id.qq)).getText().toString());
        assertEquals(0, api(myToken(), "/app/list-ex").getAsJsonArray().size());
        click(bind, R.id.qq_btn); // the row binds again
        waitFor(() -> api(myToken(), "/app/list-ex").getAsJsonArray().size() == 1);

        // Unbound elsewhere meanwhile: the server's refusal is shown and the row stays as it was.
        AccountBindActivity stale = Robolectric.buildActivity(AccountBindActivity.class).setup().get();
        TextView staleQq = stale.findViewById(R.id.qq_btn);
        waitFor(() -> "解绑".equals(staleQq.getText().toString()));
        api(myToken(), "/app/del-ex", "platform", "qq");
        click(stale, R.id.qq_btn);
        waitFor(() -> "未绑定该平台".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("解绑", staleQq.getText().toString());
    }

    @Test
    public void aBoundAccountLaterSignsInToItsUser() {
        signIn(newPhone());
        // The uid is kept so the later platform sign-in can be checked against it.
        long uid = PaiMyAppLication.loginResult.getUid();
        AccountBindActivity bind = Robolectric.buildActivity(AccountBindActivity.class).setup().get();
        settle();
        click(bind, R.id.wx_btn);
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logging out from a fresh settings screen clears the session before the WeChat sign-in is
        // tried.
        click(Robolectric.buildActivity(SettingAcitivity.class).setup().get(), R.id.logout);

        Intent next = SignInTest.platformSignIn(R.id.wechat_login);
        // The WeChat sign-in must lead to the main screen under the uid that bound the account.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, PaiMyAppLication.loginResult.getUid());
    }

    @Test
    public void aboutDateTimePickerAndGifAlertPagesOpenWithTheirLayouts() {
        // Only checks that each page inflated something into its content view after setup.
        for (Class<? extends Activity> page : new Class[]{AboutActivity.class, DateTimePickerActivity.class, GifAlertAcitivity.class}) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            assertTrue(page.getSimpleName(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}

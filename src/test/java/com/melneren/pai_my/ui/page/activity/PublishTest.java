/*
 * Runs the publish form end to end under Robolectric, then checks what the goods server stored.
 * Before each test, a fake MediaStore provider is registered, so the gallery lists only the
 * picture files a test writes through photo(). Helpers drive the real views: addPhotos replays the
 * form's gallery request into a GalleryActivity and feeds the gallery's result back, and price and
 * pickTime fill the popup and the dialogs. After each click that opens a dialog or delivers a
 * result, the main looper is idled so that posted UI work runs before the next step reads the
 * views.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.data.model.TagImageDataWrapper;
import com.melneren.pai_my.ui.adapter.PhotoViewHolder;
import com.melneren.pai_my.util.TimeFormatUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The publish form (AuctionHistoryActivity) and the gallery it takes photos from. */
public class PublishTest extends AppTestBase {

    /** The device's image store behind MediaStore, holding the rows a test inserts; it answers
     *  "mime_type=? or ..." selections and a date_modified order. */
    public static class Media extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<ContentValues> found = new ArrayList<>();
            for (ContentValues row : rows) {
                // The selection string is ignored. A row matches when its mime type equals any
                // selection argument, and null arguments return every row. In the gallery test,
                // the gif row is dropped while the jpeg and png rows remain.
                if (args == null || Arrays.asList(args).contains(row.getAsString(MediaStore.Images.Media.MIME_TYPE))) found.add(row);
            }
            // Sorts oldest first only when the order is exactly the date_modified column name; any
            // other order string keeps insertion order. Every row must carry DATE_MODIFIED, which
            // photo() always puts, or getAsLong returns null and the comparison fails.
            if (MediaStore.Images.Media.DATE_MODIFIED.equals(order)) {
                found.sort((a, b) -> Long.compare(a.getAsLong(MediaStore.Images.Media.DATE_MODIFIED), b.getAsLong(MediaStore.Images.Media.DATE_MODIFIED)));
            }
            // The cursor always has these three columns in this order, whatever projection the
            // caller asked for.
            String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_MODIFIED};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : found) cursor.addRow(new Object[]{row.get(columns[0]), row.get(columns[1]), row.get(columns[2])});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The appended id is the new row count, starting at 1. Ids stay distinct because rows
            // are never removed.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void deviceWithImages() {
        // Registering under MediaStore.AUTHORITY routes the app's queries on EXTERNAL_CONTENT_URI
        // to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** Writes a small picture file. */
    static void picture(File file, int rgb) throws IOException {
        // Creates DCIM on first use so that ImageIO can open the file.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        // The data is always PNG, even for a ".jpg" name. Only the mime type stored in the
        // provider row decides filtering.
        ImageIO.write(image, "png", file);
    }

    /** A picture on the device, listed in MediaStore; returns its path. */
    static String photo(String name, String mime, int rgb, long modified) throws IOException {
        // The path stored as DATA is the path returned, so tests can match gallery entries by
        // file-name suffix.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        picture(file, rgb);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.MIME_TYPE, mime);
        row.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getPath();
    }

    /** The cell at an adapter position of a grid, once laid out. */
    static RecyclerView.ViewHolder cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition is null until a layout pass has placed that position,
        // so this polls until layout is done and the holder exists.
        waitFor(() -> !grid.isLayoutRequested() && grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position);
    }

    static GalleryActivity openGallery(Intent intent) {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // The gallery's position 0 is the camera tile (see the gallery test), so a count above 1
        // means at least one device image has loaded.
        waitFor(() -> gallery.imageAdapter.getItemCount() > 1);
        return gallery;
    }

    /** Picks gallery cells in the gallery the form's add tile opens and hands the choice back to the form. */
    static void addPhotos(AuctionHistoryActivity form, int... cells) {
        ((PhotoViewHolder) cell(form.mRecyclerView, form.images.size())).image.performClick();
        // The add tile sits after the photos, at position images.size(). Tapping it starts the
        // gallery for a result. NUM is the room left out of eight, so a form holding six photos
        // asks for at most 2.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(8 - form.images.size(), pick.intent.getIntExtra("NUM", 0));
        // Robolectric only records started activities, so the recorded intent is used to build a
        // real GalleryActivity.
        GalleryActivity gallery = openGallery(pick.intent);
        // Cell numbers are gallery adapter positions. Position 0 opens the camera, so the first
        // image is cell 1.
        for (int c : cells) cell(gallery.mRecyclerView, c).itemView.performClick();
        gallery.mTitleBar.getRightView().performClick();
        // Delivers the gallery's result code and intent to the form as its activity result. The
        // idle lets the form's adapter update run.
        shadowOf(form).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** Signs in with an Alipay account bound and opens the form as the dial's post button does. */
    static AuctionHistoryActivity form(int minutes) {
        // Publishing refuses an account without Alipay bound, so the helper binds one first. The
        // TIME extra carries the dial's minutes.
        signIn(newPhone());
        bindAlipay();
        return Robolectric.buildActivity(AuctionHistoryActivity.class, new Intent().putExtra("TIME", minutes)).setup().get();
    }

    static void bindAlipay() {
        AccountEditActivity edit = Robolectric.buildActivity(AccountEditActivity.class).setup().get();
        type(edit, R.id.pay_account, "t9@alipay.example");
        click(edit, R.id.submit);
        // The account save completes asynchronously; the poll ends once the signed-in user holds
        // the bound account.
        waitFor(() -> "t9@alipay.example".equals(PaiMyAppLication.currentUser.alipayAccount));
    }

    static void price(AuctionHistoryActivity form, String cash) {
        click(form, R.id.sprice);
        // The price editor is a popup window, reached through the application's latest popup
        // rather than the activity's views.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.cash)).setText(cash);
        pop.findViewById(R.id.submit).performClick();
        // Lets the form write the submitted price into mPrice before callers read it.
        shadowOf(getMainLooper()).idle();
    }

    /** Picks a date and then a time in the pickers a tap on the field opens. */
    static void pickTime(View field, Calendar when) {
        field.performClick();
        // The idle lets the date dialog show; the idle after its OK lets the time dialog that it
        // opens show.
        shadowOf(getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static Calendar daysAhead(int days) {
        Calendar c = Calendar.getInstance();
        // Keeps today's date plus the offset, then fixes the time at 10:30:00.000. With whole
        // seconds, millis / 1000 equals the seconds the server stores.
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 30);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static JsonArray goodsInMyCity() {
        // Reads the "list" array of the server's goods list for the app's current city code.
        return api(null, "/goods/list", "cityCode", PaiMyAppLication.cityCode).getAsJsonObject().getAsJsonArray("list");
    }

    @Test
    public void theFormFromTheDialPublishesTheGoodsWithItsTaggedPhoto() throws IOException {
        // photo() writes the second file with the later date_modified. The ascending sort
        // therefore lists it second, at gallery cell 2.
        photo("red.png", "image/png", 0xE74C3C, 1);
        photo("blue.jpg", "image/jpeg", 0x3498DB, 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeDialTest.dialIntent()).setup().get();
        bindAlipay();
        // hour_1 puts one hour on the dial, which the form shows as 1 hour 0 minutes and which is
        // published as 60 minutes.
        click(home, R.id.hour_1);
        click(home, R.id.post_btn);
        Intent next = nextStarted(home);
        assertEquals(AuctionHistoryActivity.class.getName(), next.getComponent().getClassName());
        AuctionHistoryActivity form = Robolectric.buildActivity(AuctionHistoryActivity.class, next).setup().get();
        assertEquals("拍卖时间：1小时0分", form.mAuctionTime.getText().toString());

        addPhotos(form, 1, 2);
        // Two photos plus the trailing add tile.
        assertEquals(3, form.imageAdapter.getItemCount());
        ((PhotoViewHolder) cell(form.mRecyclerView, 0)).removeButton.performClick();
        // Removing position 0 drops the first pick, leaving only blue.jpg.
        assertEquals(1, form.images.size());
        assertTrue(form.images.get(0).getFile().endsWith("blue.jpg"));
        TagEditorTest.tagPhoto(form, 0, 100, 80, "旅", "旅行");

        price(form, "12.5");
        assertEquals("12.5", form.mPrice.getText().toString());
        Calendar bidEnd = daysAhead(1), execution = daysAhead(2);
        pickTime(form.mEtime, bidEnd);
        pickTime(form.mExTime, execution);
        assertEquals(TimeFormatUtil.formatDate(bidEnd.getTimeInMillis()), form.mEtime.getText().toString());
        type(form, R.id.title, "蓝色的画");
        type(form, R.id.content, "一张蓝色的画");
        click(form, R.id.post);
        // Posting is asynchronous. The success toast appears before the form finishes itself.
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        // Each test signs in a new phone and publishes only here, so the first entry in the city
        // list is this goods.
        JsonObject goods = goodsInMyCity().get(0).getAsJsonObject();
        assertEquals("蓝色的画", goods.get("title").getAsString());
        assertEquals("一张蓝色的画", goods.get("desc").getAsString());
        assertEquals(12.5, goods.get("price").getAsDouble(), 0);
        // The server stores both times in seconds; daysAhead's zeroed seconds make the division
        // exact.
        assertEquals(bidEnd.getTimeInMillis() / 1000, goods.get("bidderEndTime").getAsLong());
        assertEquals(execution.getTimeInMillis() / 1000, goods.get("activeEndTime").getAsLong());
        assertEquals(60, goods.get("saleTimeInMinute").getAsInt());
        JsonArray images = goods.getAsJsonArray("images");
        assertEquals(1, images.size());
        JsonObject tag = images.get(0).getAsJsonObject().getAsJsonArray("tags").get(0).getAsJsonObject();
        assertEquals("旅行", tag.get("name").getAsString());
        // The stored tag x equals the x the editor put on the form's image, within 1e-9.
        assertEquals(form.images.get(0).getTags().get(0).getX(), tag.get("x").getAsDouble(), 1e-9);
        // A tag search on the tag's name returns the same goods first, so the tag is indexed as
        // well as stored.
        JsonArray feed = api(null, "/goods/list", "type", "tag", "keywords", "旅行", "cityCode", PaiMyAppLication.cityCode)
                .getAsJsonObject().getAsJsonArray("list");
        assertEquals(goods.get("id"), feed.get(0).getAsJsonObject().get("id"));
    }

    @Test
    public void publishingChecksAccountTextPriceAndTimesInTurn() {
        signIn(newPhone());
        AuctionHistoryActivity form = Robolectric.buildActivity(AuctionHistoryActivity.class, new Intent().putExtra("TIME", 30)).setup().get();
        click(form, R.id.post);
        assertEquals("你还未绑定支付宝账号", ShadowToast.getTextOfLatestToast());
        bindAlipay();
        click(form, R.id.post);
        assertEquals("标题或内容输入不能为空！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.title, "标题");
        type(form, R.id.content, "内容");
        click(form, R.id.post);
        assertEquals("起拍价格输入为空", ShadowToast.getTextOfLatestToast());
        price(form, "8");
        // Setting only the bid end still fails the time check, because the execution time is
        // empty.
        pickTime(form.mEtime, daysAhead(2));
        click(form, R.id.post);
        assertEquals("未输入时间或输入不合法", ShadowToast.getTextOfLatestToast());
        // An execution time one day before the bid end passes the presence check but fails the
        // ordering check.
        pickTime(form.mExTime, daysAhead(1));
        click(form, R.id.post);
        assertEquals("执行时间不得早于截止时间！", ShadowToast.getTextOfLatestToast());
        // Waits for background work to end before confirming that nothing reached the server and
        // the form stayed open.
        settle();
        assertEquals(0, goodsInMyCity().size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aDialTimeUnderAMinuteIsNotPublished() {
        // A dial of 0 minutes is refused, although every other field is valid.
        AuctionHistoryActivity form = form(0);
        type(form, R.id.title, "标题");
        type(form, R.id.content, "内容");
        price(form, "8");
        pickTime(form.mEtime, daysAhead(1));
        pickTime(form.mExTime, daysAhead(2));
        click(form, R.id.post);
        assertEquals("拍卖时间必须大于或等于1分钟", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, goodsInMyCity().size());
    }

    @Test
    public void theGalleryListsTheDevicesImagesTakesAPhotoAndReturnsAtMostTheAllowedCount() throws IOException {
        // Dates 3, 2 and 1 are inserted out of order; the provider's ascending sort lists old.jpg
        // before new.png.
        photo("new.png", "image/png", 0xF39C12, 3);
        photo("moving.gif", "image/gif", 0x000000, 2);
        photo("old.jpg", "image/jpeg", 0x2ECC71, 1);
        // as the form opens it when it already holds six photos
        GalleryActivity gallery = openGallery(new Intent().putExtra("NUM", 2).putExtra("OP", 1));
        // The camera tile plus the jpeg and png rows; the gif row matches no requested mime type.
        assertEquals(3, gallery.imageAdapter.getItemCount());
        assertTrue(gallery.images.get(0).getFile().endsWith("/old.jpg"));
        assertTrue(gallery.images.get(1).getFile().endsWith("/new.png"));

        cell(gallery.mRecyclerView, 0).itemView.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A cancelled capture is reported with a toast, and the list is unchanged.
        shadowOf(gallery).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("请检查相机是否正在被占用！", ShadowToast.getTextOfLatestToast());
        cell(gallery.mRecyclerView, 0).itemView.performClick();
        camera = shadowOf(gallery).getNextStartedActivityForResult();
        // The capture intent names its output file in EXTRA_OUTPUT. The test writes a picture
        // there before reporting RESULT_OK, as a camera would.
        File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        picture(shot, 0x8E44AD);
        shadowOf(gallery).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(4, gallery.imageAdapter.getItemCount());
        assertEquals("file://" + shot.getPath(), gallery.images.get(0).getFile());

        // Selects all three images, one more than the NUM of 2 allows.
        for (int c = 1; c <= 3; c++) cell(gallery.mRecyclerView, c).itemView.performClick();
        assertEquals("确定", gallery.mTitleBar.getRightView().getText().toString());
        gallery.mTitleBar.getRightView().performClick();
        assertEquals("累计图片数目不应超过2张", ShadowToast.getTextOfLatestToast());
        // Over the limit, confirming shows a toast and keeps the gallery open.
        assertFalse(gallery.isFinishing());
        // Cell 2 is old.jpg, and tapping it again deselects it, leaving the shot and new.png.
        cell(gallery.mRecyclerView, 2).itemView.performClick();
        gallery.mTitleBar.getRightView().performClick();
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // The DATA extra wraps the chosen images in gallery order: the shot first, then new.png.
        List<TagImageData> chosen = ((TagImageDataWrapper) shadowOf(gallery).getResultIntent().getSerializableExtra("DATA")).getDatas();
        assertEquals(2, chosen.size());
        assertEquals("file://" + shot.getPath(), chosen.get(0).getFile());
        assertTrue(chosen.get(1).getFile().endsWith("/new.png"));
    }
}

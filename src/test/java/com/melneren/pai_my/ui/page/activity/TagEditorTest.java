/*
 * Robolectric tests that drive the tag editor end to end. A test opens the editor from a photo in
 * the publish form's grid, taps the photo to show the label picker, picks a tag through the search
 * activity, and passes each activity's result back by hand with receiveResult. The helpers chain
 * in order: press, then tapPhoto, openEditor, pickTag and tagPhoto. Each one waits on the main
 * looper or on layout so the next step sees settled views. Tags are checked two ways: as label
 * positions in pixels, and as fractions of the image size stored on the form's image list.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.data.model.TagItem;
import com.melneren.pai_my.ui.adapter.PhotoViewHolder;
import com.melneren.pai_my.ui.adapter.TagImagePagerAdapter;
import com.melneren.pai_my.ui.view.TagView;
import com.melneren.pai_my.ui.widget.TagImageView.LabelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tag editor (NewTagImageActivity with AddTagActivity) and the labels goods cards show. */
public class TagEditorTest extends MarketTestBase {

    @Before
    public void deviceWithImages() throws IOException {
        // The provider is registered under the MediaStore authority, so media queries made by the
        // app are answered by PublishTest.Media.
        Robolectric.setupContentProvider(PublishTest.Media.class, MediaStore.AUTHORITY);
        // Every test starts with these two images in the provider.
        PublishTest.photo("first.png", "image/png", 0xE74C3C, 1);
        PublishTest.photo("second.png", "image/png", 0x3498DB, 2);
    }

    /** A gesture on a view: down then up at x, y (after holdMs), with the looper run between. */
    static void press(View view, float x, float y, long holdMs) {
        // The down time is captured once and reused as the ACTION_UP's downTime, so both events
        // belong to the same gesture.
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(event);
        // Idling moves the main looper's clock forward by holdMs, so a hold longer than the
        // long-press timeout fires the long press before the finger lifts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        // The event time is read after idling, so the up lands holdMs after the down.
        event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(event);
    }

    /** A tap on the photo; a single tap counts once the double-tap time has passed. */
    static void tapPhoto(TagView tagView, float x, float y) {
        // A 50 ms press stays well short of the long-press timeout, so it counts as a tap.
        press(tagView.container, x, y, 50);
        // The 400 ms idle goes past the platform's default double-tap timeout of 300 ms. Only then
        // is a single tap confirmed; without it the label picker would not be visible yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Opens the editor as a tap on the form's photo at index does. */
    static NewTagImageActivity openEditor(AuctionHistoryActivity form, int index) {
        ((PhotoViewHolder) PublishTest.cell(form.mRecyclerView, index)).image.performClick();
        // The form starts the editor for a result instead of launching it, so the started intent
        // is taken from the form's shadow.
        ShadowActivity.IntentForResult edit = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(NewTagImageActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The editor's result is routed back to the form under request code 2.
        assertEquals(2, edit.requestCode);
        NewTagImageActivity editor = Robolectric.buildActivity(NewTagImageActivity.class, edit.intent).setup().get();
        // Tap coordinates are turned into fractions of the laid-out size. Both width and a
        // finished layout are therefore awaited before any tap.
        waitFor(() -> editor.tagView.getWidth() > 0 && !editor.tagView.isLayoutRequested());
        return editor;
    }

    /** The label picker's text button opens the tag search; types, picks the only tag left, returns its result intent. */
    static Intent pickTag(NewTagImageActivity editor, String typed, String tag) {
        // This relies on the picker's layout: the text button is the first child of its first
        // child.
        View textButton = ((ViewGroup) editor.tagView.labelSelector.getChildAt(0)).getChildAt(0);
        textButton.performClick();
        ShadowActivity.IntentForResult search = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AddTagActivity.class.getName(), search.intent.getComponent().getClassName());
        AddTagActivity addTag = Robolectric.buildActivity(AddTagActivity.class, search.intent).setup().get();
        ListView list = addTag.mListView;
        // The tag list must finish loading (more than one row) before typing; otherwise the filter
        // could run against an empty list.
        waitFor(() -> list.getAdapter().getCount() > 1);
        addTag.mEditText.setText(typed);
        // The typed text must narrow the list to exactly one row, which is the one picked next.
        waitFor(() -> list.getAdapter().getCount() == 1);
        // getView with a null convertView builds the bound row. Clicking it picks the tag and
        // finishes AddTagActivity.
        list.getAdapter().getView(0, null, list).performClick();
        assertTrue(addTag.isFinishing());
        Intent result = shadowOf(addTag).getResultIntent();
        // The result goes back with the search intent the editor started, so the editor treats it
        // as the answer to its own request.
        shadowOf(editor).receiveResult(search.intent, shadowOf(addTag).getResultCode(), result);
        // Waiting for layout lets callers read the new label's position at once.
        waitFor(() -> !editor.tagView.isLayoutRequested());
        return result;
    }

    /** Tags the form's photo at index through the editor: tap at x, y, search, pick, done. */
    static void tagPhoto(AuctionHistoryActivity form, int index, float x, float y, String typed, String tag) {
        NewTagImageActivity editor = openEditor(form, index);
        tapPhoto(editor.tagView, x, y);
        pickTag(editor, typed, tag);
        // The title bar's right view is the Done action. It finishes the editor with its result,
        // which is then handed to the form.
        editor.mTitleBar.getRightView().performClick();
        shadowOf(form).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTapPlacesThePickedTagWhereTheFingerWasAndDoneReturnsTheTaggedPhotos() {
        AuctionHistoryActivity form = PublishTest.form(60);
        PublishTest.addPhotos(form, 1, 2);
        NewTagImageActivity editor = openEditor(form, 1);
        // An editor opened from index 1 starts on that page.
        assertEquals(1, editor.mViewPager.getCurrentItem());
        TagView tagView = editor.tagView;
        // editor.tagView is the TagView of the page currently shown, not a fixed view.
        assertSame(((TagImagePagerAdapter) editor.mViewPager.getAdapter()).getTagView(1), tagView);

        tapPhoto(tagView, 100, 80);
        assertEquals(View.VISIBLE, tagView.labelSelector.getVisibility());
        pickTag(editor, "旅", "旅行");
        assertEquals(View.GONE, tagView.labelSelector.getVisibility());
        LabelView label = tagView.labelViews.get(0);
        // The label's top-left corner sits exactly at the tap point, (100, 80).
        assertEquals(100, label.getLeft());
        assertEquals(80, label.getTop());
        // The form's own image list already holds the tag before Done is pressed.
        TagItem item = form.images.get(1).getTags().get(0);
        assertEquals("旅行", item.getName());
        // The position is stored as a fraction of the image size. For example, a 400-pixel-wide
        // image gives x = 100 / 400 = 0.25.
        assertEquals(100.0 / tagView.imageView.getWidth(), item.getX(), 1e-9);
        assertEquals(80.0 / tagView.imageView.getHeight(), item.getY(), 1e-9);
        // Only the photo being edited gains the tag.
        assertEquals(0, form.images.get(0).getTags().size());

        editor.mViewPager.setCurrentItem(0);
        // Changing the page moves editor.tagView to the TagView of the new page.
        assertSame(((TagImagePagerAdapter) editor.mViewPager.getAdapter()).getTagView(0), editor.tagView);
        editor.mTitleBar.getRightView().performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The result carries every photo under "DATA", in grid order, so index 1 is the photo that
        // was tagged.
        ArrayList<TagImageData> tagged = (ArrayList<TagImageData>) shadowOf(editor).getResultIntent().getSerializableExtra("DATA");
        assertEquals("旅行", tagged.get(1).getTags().get(0).getName());

        // Opened again, the editor shows the label where it was placed.
        LabelView again = openEditor(form, 1).tagView.labelViews.get(0);
        // On reopening, the stored fractions are turned back into the same pixel position.
        assertEquals(100, again.getLeft());
        assertEquals(80, again.getTop());
    }

    @Test
    public void aLabelFlipsOnATapGoesAfterALongPressAndItsConfirmAndTheSixthIsRefused() {
        AuctionHistoryActivity form = PublishTest.form(60);
        PublishTest.addPhotos(form, 1);
        NewTagImageActivity editor = openEditor(form, 0);
        TagView tagView = editor.tagView;
        // Two presses 100 ms apart fall inside the double-tap timeout, so they form a double tap.
        press(tagView.container, 60, 60, 50);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        press(tagView.container, 60, 60, 50);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        // A double tap does not count as a tap, so the picker stays hidden.
        assertEquals(View.GONE, tagView.labelSelector.getVisibility()); // a double tap is no tap

        tapPhoto(tagView, 40, 120);
        Intent picked = pickTag(editor, "美", "美食");
        TagItem item = form.images.get(0).getTags().get(0);
        // (45, 125) lies inside the label placed at (40, 120), so the press lands on the label
        // rather than on the photo.
        press(tagView.container, 45, 125, 50);
        // Each tap on the label toggles its arrow flag on the stored TagItem.
        assertTrue(item.isArrow());
        press(tagView.container, 45, 125, 50);
        assertTrue(!item.isArrow());

        // Holding for 100 ms past the long-press timeout brings up the delete confirmation instead
        // of a toggle.
        press(tagView.container, 45, 125, ViewConfiguration.getLongPressTimeout() + 100);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否需要删除该标签！", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posts. Only after that are the label and its
        // stored tag gone.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, tagView.labelViews.size());
        assertEquals(0, form.images.get(0).getTags().size());

        for (int i = 0; i < 6; i++) {
            // The same picked result is delivered six times over. Each delivery adds a label until
            // there are five.
            shadowOf(editor).receiveResult(new Intent(editor, AddTagActivity.class), 0x1F90, picked);
        }
        // The sixth delivery is refused: it shows the limit dialog and adds nothing to the view or
        // to the form's tags.
        assertEquals(5, tagView.labelViews.size());
        assertEquals("你只能添加5个标签", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(5, form.images.get(0).getTags().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTurnedEditorStillShowsAndReturnsThePhotos() {
        AuctionHistoryActivity form = PublishTest.form(60);
        PublishTest.addPhotos(form, 1);
        ((PhotoViewHolder) PublishTest.cell(form.mRecyclerView, 0)).image.performClick();
        Intent edit = shadowOf(form).getNextStartedActivityForResult().intent;
        // recreate() destroys the editor and builds it again from the same intent, as a rotation
        // would.
        NewTagImageActivity editor = Robolectric.buildActivity(NewTagImageActivity.class, edit).setup().recreate().get();
        assertEquals(1, editor.mViewPager.getAdapter().getCount());
        editor.mTitleBar.getRightView().performClick();
        // After recreation, Done still returns the single photo.
        assertEquals(1, ((ArrayList<TagImageData>) shadowOf(editor).getResultIntent().getSerializableExtra("DATA")).size());
    }

    @Test
    public void aCardAndTheViewerShowEachLabelWhereItWasPlacedAndATapOpensItsFeed() {
        String seller = otherUser(newPhone());
        long gid = publish(seller, "一张照片", 5, 3600);
        addImages(seller, gid, "胶片");
        signIn(newPhone());
        // The feed is opened in tag mode with the tag passed in TYPE_DATA.
        GenericFeedActivity feed = Robolectric.buildActivity(GenericFeedActivity.class,
                new Intent().putExtra("TITLE", "#胶片#").putExtra("TYPE", "tag").putExtra("TYPE_DATA", "胶片")).setup().get();
        waitFor(() -> feed.goodsIds.contains(gid));
        View card = row(feed.mListView, feed.goodsIds.indexOf(gid));
        // A height spec of 0 is UNSPECIFIED, so the card takes its natural height at the list's
        // exact width.
        card.measure(View.MeasureSpec.makeMeasureSpec(feed.mListView.getWidth(), View.MeasureSpec.EXACTLY), 0);
        // Laying the card out gives the picture a real size, so label margins can be compared with
        // it.
        card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
        TagView picture = (TagView) card.findViewById(R.id.image);
        assertLabelAtCentre(picture, "胶片");
        // Tapping a label opens another tag feed for that label's name.
        picture.labelViews.get(0).performClick();
        Intent tagFeed = nextStarted(feed);
        assertEquals(GenericFeedActivity.class.getName(), tagFeed.getComponent().getClassName());
        assertEquals("胶片", tagFeed.getStringExtra("TYPE_DATA"));

        AuctionDetailActivity detail = openDetail(gid);
        // The detail page's first image opens the full-screen viewer.
        ImageViewActivity viewer = follow(detail, (View) detail.mViewPager.getAdapter().instantiateItem(detail.mViewPager, 0), ImageViewActivity.class);
        TagView shown = ((TagImagePagerAdapter) viewer.mViewPager.getAdapter()).getTagView(0);
        // Label margins are only meaningful once the viewer's picture has a height and no layout
        // is pending.
        waitFor(() -> shown.getHeight() > 0 && !shown.isLayoutRequested());
        assertLabelAtCentre(shown, "胶片");
        shown.labelViews.get(0).performClick();
        assertEquals("#胶片#", nextStarted(viewer).getStringExtra("TITLE"));
    }

    /** A label stored at (0.5, 0.5) sits at the middle of its picture as laid out. */
    static void assertLabelAtCentre(TagView picture, String name) {
        // Only the first label is checked; callers add exactly one tag.
        LabelView label = picture.labelViews.get(0);
        assertEquals(name, label.getTagInfo().getName());
        ViewGroup.MarginLayoutParams at = (ViewGroup.MarginLayoutParams) label.getLayoutParams();
        // The tolerance is 0.01 of the size. For a 600-pixel-wide picture, the accepted leftMargin
        // is 294 to 306.
        assertEquals(0.5, at.leftMargin / (double) picture.getWidth(), 0.01);
        assertEquals(0.5, at.topMargin / (double) picture.getHeight(), 0.01);
    }
}

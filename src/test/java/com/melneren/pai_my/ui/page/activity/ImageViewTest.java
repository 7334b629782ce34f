/*
 * Builds goods with three tagged images through the server, signs in a fresh user, opens the
 * detail screen and taps a slider page to reach ImageViewActivity. save derives the file the
 * viewer should write from the shown image's url, taps download, waits for the saved toast and
 * checks the file holds a JPEG. The tests check the opening page and its tag labels, saving the
 * page turned to rather than the one opened, no toast when the folder cannot be made, and closing
 * by the layout.
 */
package com.melneren.pai_my.ui.page.activity;

import android.os.Environment;
import android.view.View;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.ui.adapter.TagImagePagerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The image viewer opened from the detail slider: paging, tags, and saving the shown image. */
public class ImageViewTest extends MarketTestBase {

    /** Opens the viewer as a tap on image pos of the detail slider does. */
    private static ImageViewActivity openViewer(int pos) {
        // The goods belong to another user, so the signed-in user opens someone else's goods; the
        // tags go on in order, so page 2 carries "云".
        String seller = otherUser(newPhone());
        long gid = publish(seller, "三张照片", 30, 3600);
        addImages(seller, gid, "山", "海", "云");
        signIn(newPhone());
        AuctionDetailActivity detail = openDetail(gid);
        // instantiateItem builds the page view at pos as the pager would, and follow clicks it and
        // expects ImageViewActivity to be started.
        return follow(detail, (View) detail.mViewPager.getAdapter().instantiateItem(detail.mViewPager, pos), ImageViewActivity.class);
    }

    /** Saves through the download button and returns the file the viewer wrote. */
    private static File save(ImageViewActivity viewer, int shown) throws IOException {
        String url = ((GoodsData) viewer.getIntent().getSerializableExtra("DATA")).getImages().get(shown).getFile();
        File file = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "paimy"),
                new com.weibo.image.ext.a.a.a.a_2().a(url) + ".jpg");
        // Clearing old toasts makes sure the toast waited for below is this save's.
        ShadowToast.reset();
        click(viewer, R.id.download);
        waitFor(() -> "图片已保存在 pictures/paimy/ 下".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(file + " not written", file.length() > 0);
        try (FileInputStream in = new FileInputStream(file)) {
            // A JPEG always starts with the bytes FF D8, so these two reads confirm the bytes
            // written are JPEG data and not just some data.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        return file;
    }

    @Test
    public void opensOnTheTappedImageWithItsTagsAndSavesIt() throws IOException {
        ImageViewActivity viewer = openViewer(2);
        assertEquals(2, viewer.mViewPager.getCurrentItem());
        TagImagePagerAdapter pages = (TagImagePagerAdapter) viewer.mViewPager.getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("云", pages.getTagView(2).labelViews.get(0).getTagInfo().getName());
        save(viewer, 2);
    }

    @Test
    public void savesThePageTurnedTo() throws IOException {
        ImageViewActivity viewer = openViewer(2);
        // Opened on page 2 and turned to 0: the save must use the current page, not the one passed
        // at launch.
        viewer.mViewPager.setCurrentItem(0);
        save(viewer, 0);
    }

    @Test
    public void aSaveThatCannotWriteTheFileDoesNotSayItSaved() throws IOException {
        ImageViewActivity viewer = openViewer(0);
        // a file holds the folder's name, so the folder can't be made
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "paimy").createNewFile());
        ShadowToast.reset();
        click(viewer, R.id.download);
        // Two settles let the work the click posts run, and then any work that work posts; only
        // after both would a toast have appeared.
        settle();
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void backClosesTheViewer() {
        ImageViewActivity viewer = openViewer(0);
        // Tapping the layout view closes the viewer.
        click(viewer, R.id.layout);
        assertTrue(viewer.isFinishing());
    }
}

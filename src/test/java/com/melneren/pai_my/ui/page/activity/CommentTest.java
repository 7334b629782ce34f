/*
 * Opens a goods' comments the way a user does, from the comment count on its detail screen, with
 * one comment already posted by another user. `open` sets up that state and records the goods id
 * and commenter in fields for later checks. `post` types into the input and taps send, waiting for
 * the toast that follows. `newest` reads the latest comment back from the server. The tests check
 * ordering newest first, rejection of empty input, replying via long press and pull to refresh.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melneren.pai_my.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The comments of a goods, opened from the comment count of its detail screen. */
public class CommentTest extends MarketTestBase {

    /**
     * Token of the user who posted the first comment; set by open and used to check names and
     * reply targets.
     */
    private String commenter;
    /**
     * Id of the goods published by open, used when adding comments and reading them from the
     * server.
     */
    private long gid;

    /** Another user's goods with one comment by a third user; the signed-in user opens its comments. */
    private CommentActivity open() {
        gid = publish(otherUser(newPhone()), "木雕", 50, 3600);
        commenter = otherUser(newPhone());
        api(commenter, "/comment/add", "gid", "" + gid, "content", "做工真好");
        signIn(newPhone());
        AuctionDetailActivity detail = openDetail(gid);
        final CommentActivity comments = follow(detail, detail.mComment, CommentActivity.class);
        // The screen loads the existing comment asynchronously, so open returns only once it is in
        // the adapter.
        waitFor(() -> comments.commentAdapter.getCount() == 1);
        return comments;
    }

    private static String content(CommentActivity comments, int position) {
        return ((TextView) row(comments.mListView, position).findViewById(R.id.content)).getText().toString();
    }

    private static void post(CommentActivity comments, String text, String toast) {
        // Resetting first matters because several posts share the same success toast; without it
        // the wait could match the previous post's toast.
        ShadowToast.reset();
        type(comments, R.id.input, text);
        click(comments, R.id.comment);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The newest comment at the server for this goods. */
    private JsonObject newest() {
        // Reads without a user token and takes entry 0 of the list, which the tests rely on being
        // the newest comment.
        return api(null, "/comment/list", "gid", "" + gid).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void listsCommentsAndPostsOneAtTheTop() {
        CommentActivity comments = open();
        assertEquals("做工真好", content(comments, 0));
        assertEquals(nickName(commenter), ((TextView) row(comments.mListView, 0).findViewById(R.id.name)).getText().toString());

        // An empty input is rejected locally with a toast and adds no comment.
        post(comments, "", "评论不能为空");
        post(comments, "想要", "评论成功");
        assertEquals(2, comments.commentAdapter.getCount());
        assertEquals("想要", content(comments, 0));
        // A successful post puts the new comment at position 0 and clears the input.
        assertEquals("", comments.mEditText.getText().toString());
        assertEquals("想要", newest().get("content").getAsString());
    }

    @Test
    public void aSecondPostKeepsTheFirst() {
        CommentActivity comments = open();
        post(comments, "第一条", "评论成功");
        post(comments, "第二条", "评论成功");
        assertEquals("第二条", content(comments, 0));
        assertEquals("第一条", content(comments, 1));
        assertEquals("做工真好", content(comments, 2));
    }

    @Test
    public void aLongPressRepliesToTheCommenterUntilTheLabelIsTapped() {
        CommentActivity comments = open();
        // The long-click listener is invoked directly on position 0 with no view, which marks that
        // row's commenter as the reply target.
        comments.mListView.getOnItemLongClickListener().onItemLongClick(comments.mListView, null, 0, 0);
        assertEquals(View.VISIBLE, comments.mReply.getVisibility());
        assertEquals("回复：" + nickName(commenter), comments.mReply.getText().toString());
        post(comments, "谢谢", "评论成功");
        assertEquals(uid(commenter), newest().getAsJsonObject("replyedUser").get("id").getAsLong());

        // Tapping the reply label hides it and drops the target, so the next post is sent with no
        // replyedUser.
        click(comments, R.id.reply);
        assertEquals(View.GONE, comments.mReply.getVisibility());
        post(comments, "再问一句", "评论成功");
        assertFalse(newest().has("replyedUser"));
    }

    @Test
    public void pullingRefreshesTheList() {
        final CommentActivity comments = open();
        // A comment added at the server after the screen loaded only shows up after the pull, at
        // the top.
        api(otherUser(newPhone()), "/comment/add", "gid", "" + gid, "content", "后来的评论");
        pullToRefresh(comments.mLayout);
        waitFor(() -> comments.commentAdapter.getCount() == 2);
        assertEquals("后来的评论", content(comments, 0));
    }
}

/*
 * Shows and posts comments for one goods item. initView resolves the goods from the intent, wires
 * the list adapter and the send, long-press, reply-close and pull-to-refresh listeners, then loads
 * page 1. Each list callback receives this activity and the page it was requested for.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.cache.GoodsCache;
import com.melneren.pai_my.data.model.Comment;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.ui.adapter.CommentAdapter;

public class CommentActivity extends BaseActivity {

    @InjectView(R.id.listview) ListView mListView;
    @InjectView(R.id.comment) TextView mComment;
    @InjectView(R.id.input) EditText mEditText;
    @InjectView(R.id.swipeLayout) SwipeRefreshLayout mLayout;
    @InjectView(R.id.reply) TextView mReply;

    CommentAdapter commentAdapter;
    DatasWrapper<Comment> comments;
    GoodsData goods;

    long replyUserId = 0;
    Comment newComment = new Comment();

    /**
     * Requests 20 comments of the given page for the current goods, so goods must be set before
     * any call.
     */
    void loadComments(int page) {
        ApiServices.getPayService().getComments(goods.getId(),20,page,new CommentListCallback(this,page));
    }

    @Override protected void initLayout() {
        layoutId = R.layout.activity_comment;
    }

    @Override protected void initView() {
        Intent intent = getIntent();
        // A serialized GoodsData wins; with only GID the cache is tried, and a bare GoodsData
        // holding just the id stands in otherwise, e.g. an uncached GID 42 gives an object with id
        // 42.
        if ( intent.hasExtra("DATA") ) {
            goods = (GoodsData)intent.getSerializableExtra("DATA");
        } else if ( intent.hasExtra("GID") ) {
            long gid = intent.getLongExtra("GID", 0);
            if ( gid > 0 ) {
                goods = GoodsCache.getGoods(gid);
            }
            if ( goods == null ) {
                goods = new GoodsData();
                goods.setId(intent.getLongExtra("GID", 0));
            }
        }
        // Only an intent with neither extra leaves goods null and closes the page.
        if ( goods == null ) {
            finish();
        } else {
            commentAdapter = new CommentAdapter(this);
            mListView.setAdapter(commentAdapter);
            mComment.setOnClickListener(new CommentSendClickListener(this));
            mListView.setOnItemLongClickListener(new CommentItemLongClickListener(this));

            mReply.setOnClickListener(new CommentReplyCloseListener(this));

            loadComments(1);

            mLayout.setOnRefreshListener(new CommentRefreshListener(this));

        }
    }
}

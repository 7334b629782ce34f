/*
 * Lists one user's fans or followees, chosen by the FLAG extra, 20 per page. initView needs a
 * positive UID, sets the title from TITLE or keeps the default, then requests page 1. Each
 * callback receives this activity and the page it was asked for.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.widget.ListView;

import butterknife.InjectView;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.ui.adapter.PersonListAdapter;
import com.melneren.pai_my.ui.view.TitleBar;

public class GenericFansActivity extends BaseActivity {

    @InjectView(R.id.title_bar) TitleBar mTitleBar;
    @InjectView(R.id.listview) ListView mListView;

    PersonListAdapter fansAdapter;
    /**
     * Only 1 picks fans; 0, an absent extra or any other value picks followees.
     */
    private int flag = 0;//1：粉丝列表，其他：关注列表
    private int page = 1;
    private long userId = 0;
    private String title = "我的关注";
    DatasWrapper<UserInfo> users;

    private void loadPage(int page) {
        if ( flag == 1 ) {
            ApiServices.getPayService().getFans(userId,page,20,new GenericFansCallback(this,page));
        } else {
            ApiServices.getPayService().getFollowees(userId,page,20,new GenericFollowCallback(this,page));
        }
    }

    @Override protected void initLayout() {
        layoutId = R.layout.activity_g_fans;
    }

    @Override protected void initView() {
        Intent intent = getIntent();
        if ( intent.hasExtra("UID") ) {
            userId = intent.getLongExtra("UID", 0);
        }
        // A missing UID leaves userId at 0, so both an absent and a non-positive id close the page
        // before FLAG and TITLE are read.
        if ( userId <= 0 ) {
            finish();
        } else {
            if ( intent.hasExtra("FLAG") ) {
                flag = intent.getIntExtra("FLAG", 0);
            }
            if ( intent.hasExtra("TITLE") ) {
                title = intent.getStringExtra("TITLE");
            }
            mTitleBar.getCenterView().setText(title);
            fansAdapter = new PersonListAdapter(this);
            loadPage(page);

        }
    }

}

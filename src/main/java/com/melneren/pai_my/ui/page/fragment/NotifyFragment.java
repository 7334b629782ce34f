/*
 * Shows two lists of push notifications, messages and system notices, in one swipe-menu list view
 * and switches between them with a radio group. Each list has its own adapter, page counter and
 * data wrapper. notifyType names the list on screen and is also the type sent to the server. Loads
 * go through loadPushList and its PushLogListCallback, and deletes go through deleteLog. Tapping a
 * row and the swipe menu's first item both lead to handleLogClick, which opens an activity chosen
 * by the log's type.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.PushLog;
import com.melneren.pai_my.ui.adapter.PushLogAdapter;
import com.melneren.pai_my.ui.page.activity.AuctionDetailActivity;
import com.melneren.pai_my.ui.page.activity.AuctionPayActivity;
import com.melneren.pai_my.ui.page.activity.CommentActivity;

public class NotifyFragment extends BaseLayoutFragment {

    @InjectView(R.id.listview)
    SwipeMenuListView mListView;

    @InjectView(R.id.radiobuttons)
    RadioGroup mRadioGroup;

    /**
     * Null until set, and the tab listener treats null or empty as not yet loaded.
     */
    DatasWrapper<PushLog> systemLogs;
    DatasWrapper<PushLog> messageLogs;

    PushLogAdapter systemAdapter;
    PushLogAdapter messageAdapter;

    /**
     * The next page to request for each type. Both start at 1 and return to 1 whenever a tab
     * reload starts.
     */
    int systemPage = 1;
    int messagePage = 1;

    /**
     * 0 selects the message list and 1 the system list, in both the radio group and the request.
     */
    int notifyType = 0;

    /**
     * Converts dp to pixels for the screen's density; for example, 90 dp at density 2.0 gives 180
     * px. The cast drops any fraction.
     */
    private int dipToPx(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.fm_notify;
    }

    @Override
    protected void initViews() {
        Bundle data = getArguments();
        if(data != null) {
            // When the DATA key is missing, notifyType keeps 0, the message tab.
            notifyType = data.getInt("DATA", 0);
        }

        systemAdapter = new PushLogAdapter(getActivity());
        messageAdapter = new PushLogAdapter(getActivity());

        // The tab of notifyType is checked before the listener is attached, so it does not trigger
        // a load. The first load happens at the end of initViews.
        mRadioGroup.check(notifyType == 0 ? R.id.message : R.id.system);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.message) {
                    notifyType = 0;
                    // Reloads only when nothing is held for this type, so switching back to a
                    // filled tab reuses its data without a request.
                    if(messageLogs == null || messageLogs.getList().size() == 0) {
                        messagePage = 1;
                        loadPushList(notifyType, messagePage);
                    }
                    // The request above answers through PushLogListCallback, so at this point the
                    // adapter receives whatever logs are held now.
                    messageAdapter.setLogs(messageLogs);
                    mListView.setAdapter(messageAdapter);
                } else {
                    notifyType = 1;
                    if(systemLogs == null || systemLogs.getList().size() == 0) {
                        systemPage = 1;
                        loadPushList(notifyType, systemPage);
                    }
                    systemAdapter.setLogs(systemLogs);
                    mListView.setAdapter(systemAdapter);
                }
            }
        });

        //swipe listview
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // The first item, index 0 in onMenuItemClick, is titled 打开 ("open").
                SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
                openItem.a(new ColorDrawable(Color.rgb(0xC9,0xC9,0xCE)));
                openItem.d(dipToPx(90));
                openItem.setTitle("打开");
                openItem.a(18);
                openItem.b(Color.WHITE);
                menu.a(openItem);
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                // The second item, index 1, carries the delete icon.
                deleteItem.a(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.d(dipToPx(90));
                deleteItem.c(R.drawable.ic_delete);
                menu.a(deleteItem);
            }
        };

        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The index follows the order in which create added the items: 0 opens the log and
                // 1 deletes it.
                switch (index) {
                    case 0:
                        // The row is read from whichever adapter is attached, so it belongs to the
                        // list on screen.
                        PushLog pushLog = (PushLog) mListView.getAdapter().getItem(position);
                        handleLogClick(pushLog);
                        break;
                    case 1:
                        pushLog = (PushLog) mListView.getAdapter().getItem(position);
                        deleteLog(pushLog);
                        break;
                }
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PushLog pushLog = (PushLog) mListView.getAdapter().getItem(position);
                handleLogClick(pushLog);
            }
        });
        mListView.setSwipeDirection(1);

        // Both counters start at 1, so this asks for page 1 of the selected type.
        if(notifyType == 0) {
            loadPushList(notifyType, messagePage);
        } else {
            loadPushList(notifyType, systemPage);
        }
    }

    /**
     * Removes the log from the local list first, choosing the list by category (0 for messages,
     * anything else for system). Then it asks the server to delete it, and DeleteResultCallback
     * receives the result.
     */
    private void deleteLog(PushLog pushLog) {
        if(pushLog.getCategory() == 0) {
            messageLogs.getList().remove(pushLog);
            messageAdapter.notifyDataSetChanged();
        } else {
            systemLogs.getList().remove(pushLog);
            systemAdapter.notifyDataSetChanged();
        }
        ApiServices.getPayService().deletePush(pushLog.getId(), new DeleteResultCallback(this));
    }

    void handleLogClick(PushLog pushLog) {
        // Type 1 opens comments and type 3 opens payment; type 2 and any other type open the
        // auction detail. CommentActivity and AuctionPayActivity receive the gid under GID, while
        // AuctionDetailActivity receives it under ID.
        switch (pushLog.getType()) {
            case 1://评论
                Intent intent = new Intent(getActivity(), CommentActivity.class);
                intent.putExtra("GID", pushLog.getGid());
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(getActivity(), AuctionDetailActivity.class);
                intent.putExtra("ID", pushLog.getGid());
                startActivity(intent);
                break;
            case 3:// 前往支付
                intent = new Intent(getActivity(), AuctionPayActivity.class);
                intent.putExtra("GID", pushLog.getGid());
                startActivity(intent);
                break;
            default:
                intent = new Intent(getActivity(), AuctionDetailActivity.class);
                intent.putExtra("ID", pushLog.getGid());
                startActivity(intent);
                break;
        }
    }

    public void loadPushList(int type, int page) {
        // Pages hold 20 entries. page and type are handed to PushLogListCallback so the reply can
        // be matched to its list and page.
        ApiServices.getPayService().getPushList(type, page, 20, new PushLogListCallback(this, page, type));
    }
}

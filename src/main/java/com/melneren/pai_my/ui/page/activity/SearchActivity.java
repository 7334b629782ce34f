/*
 * Searches either users or goods by keyword and shows the results in one list. initView builds a
 * type menu anchored to the type label and a sort menu anchored to the sort header. It creates a
 * person adapter and a goods adapter, shows the person adapter first and runs an initial search
 * with empty text. doSearch picks the request by searchingUsers and sends the field page as the
 * page number, with 20 entries per page.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.ui.adapter.GoodsFeedAdapter;
import com.melneren.pai_my.ui.adapter.PersonListAdapter;
import com.melneren.pai_my.ui.view.LoadMoreListView;
import com.melneren.pai_my.util.DialogUtils;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    @InjectView(R.id.listview)
    LoadMoreListView mListView;
    @InjectView(R.id.search)
    TextView mChoose;
    @InjectView(R.id.cancel)
    ImageView mCancel;
    @InjectView(R.id.submit)
    ImageView mSubmit;
    @InjectView(R.id.input)
    EditText mInput;
    @InjectView(R.id.sort)
    TextView mHeaderView;
    @InjectView(R.id.location)
    TextView mLocation;
    @InjectView(R.id.feed_filter)
    LinearLayout mFilter;

    ArrayList goodsIds = new ArrayList();
    /**
     * Starts true to match the person adapter and the search_pepole label set in initView.
     */
    boolean searchingUsers = true;
    /**
     * The sort key, sent with goods searches only; it starts as "publishTime".
     */
    String sortBy = "publishTime";
    PopupMenu typeMenu;
    PopupMenu sortMenu;
    GoodsFeedAdapter goodsAdapter;
    PersonListAdapter personAdapter;
    DatasWrapper<UserInfo> users;
    /**
     * The page number for both search requests; onSubmitClick resets it to 1 before each new
     * query.
     */
    int page = 1;
    private String searchText="";

    @Override
    protected void initLayout() {
        layoutId = R.layout.act_search;
    }

    @OnClick(R.id.cancel)
    void onCancelClick() {
        finish();
    }

    @OnClick(R.id.location)
    void onLocationClick() {
        openActivity(SearchCityActivity.class);
    }

    @OnClick(R.id.search)
    void onTypeClick() {
        // typeMenu is created in initView, so this works only after initView has run.
        typeMenu.show();
    }

    @OnClick(R.id.submit)
    void onSubmitClick(){
        String searchText=mInput.getText().toString();
        // An empty keyword shows a toast and sends nothing; page is reset only for a search that
        // is actually sent.
        if (TextUtils.isEmpty(searchText)){
            DialogUtils.showToast(this,"搜索关键词不能为空");
        }else{
            page=1;
            doSearch(searchText);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data.getSerializableExtra("DATA") instanceof UserInfo) {
                    UserInfo user = (UserInfo) data.getSerializableExtra("DATA");
                    if (users != null) {
                        if (users.getList() != null && users.getList().contains(user)) {
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    void doSearch(String searchText){
        // The progress dialog is shown before either request is made.
        DialogUtils.showProgress(this,"正在加载中...");
        if (searchingUsers) {
            ApiServices.getPayService().searchUser(searchText, page, 20, new SearchResultCallback(this));
        } else {
            // Goods are searched by their "title" field near the city stored in PaiMyAppLication,
            // ordered by sortBy.
            ApiServices.getPayService().getGoods(PaiMyAppLication.cityCode, "title", searchText,
                    PaiMyAppLication.cityLongitude, PaiMyAppLication.cityLatitude, page, 20, sortBy, new SearchGoodsCallback(this));
        }
    }

    @Override
    protected void initView() {
        mFilter.setVisibility(View.GONE);
        mLocation.setText(PaiMyAppLication.cityName);
        mHeaderView.setOnClickListener(new SearchSortClickListener(this));
        typeMenu = new PopupMenu(this, mChoose, Gravity.BOTTOM);
        typeMenu.inflate(R.menu.menu_search);
        typeMenu.setOnMenuItemClickListener(new SearchTypeMenuListener(this));
        sortMenu = new PopupMenu(this, mHeaderView, Gravity.RIGHT);
        sortMenu.inflate(R.menu.menu_feed_sort);
        sortMenu.setOnMenuItemClickListener(new SearchSortMenuListener(this));
        mChoose.setText(R.string.search_pepole);
        mSubmit.setOnClickListener(new SearchSubmitListener(this));
        personAdapter=new PersonListAdapter(this);
        goodsAdapter=new GoodsFeedAdapter(this);
        goodsAdapter.setGoodsIds(goodsIds);
        mListView.setAdapter(personAdapter);
        mInput.setOnKeyListener(new SearchKeyListener(this));
        // Runs right after setup with empty text, which the submit button would refuse.
        // searchingUsers is still true at this point, so this is a user search for page 1.
        doSearch("");
    }
}

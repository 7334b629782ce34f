/*
 * Tag picker. The list gets its adapter and a search with an empty keyword runs at once, while a
 * SearchTextWatcher is attached to the input. returnTag sends a chosen tag back to the caller and
 * closes the screen.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagAdsData;

import java.util.ArrayList;

public class AddTagActivity extends BaseActivity {

    @InjectView(R.id.listview)
    ListView mListView;

    @InjectView(R.id.input)
    EditText mEditText;

    TagListAdapter adapter;

    ArrayList<TagAdsData.Tag> tags;

    String keyword;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_add_tag;
    }

    @Override
    protected void initView() {
        mEditText.addTextChangedListener(new SearchTextWatcher(this));
        adapter = new TagListAdapter(this);
        mListView.setAdapter(adapter);
        searchTags("");
    }

    void returnTag(TagAdsData.Tag tag){
        Intent intent = new Intent(this, NewTagImageActivity.class);
        intent.putExtra("DATA",tag);
        // The caller must check for result code 8080, not RESULT_OK, and read the tag from "DATA".
        setResult(8080, intent);
        finish();
    }

    @OnClick(R.id.cancel)
    void onCancelClick(){
        finish();
    }

    /**
     * The parameter shadows the keyword field, which stays unchanged here.
     */
    void searchTags(String keyword){
        ApiServices.getPayService().searchTag(keyword, new AddTagLoadCallback(this));
        // This refreshes the list with whatever the adapter holds when the request is sent.
        adapter.notifyDataSetChanged();
    }

}

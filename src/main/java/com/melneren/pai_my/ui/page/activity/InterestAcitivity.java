/*
 * Lets the user pick interests from a three-column grid, whose labels come from the interests
 * string array, and passes them on to PersonInfoActivity. ok sends FLAG 1 and the selection joined
 * by commas, then closes; cancel only closes.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.pai_my.R;

import java.util.HashSet;
import java.util.Set;

public class InterestAcitivity extends BaseActivity {


    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    String[] interests;

    private InterestTagAdapter interestAdapter;

    /**
     * A HashSet, so each interest is kept once and the joined order is not the order of selection.
     */
    Set<String> selectedInterests=new HashSet<>();

    @Override
    protected void initLayout() {
        layoutId= R.layout.activity_interest;
    }

    @Override
    protected void initView() {
        interests = getResources().getStringArray(R.array.interests);
        interestAdapter=new InterestTagAdapter(this);


        InterestGridLayoutManager layoutManager = new InterestGridLayoutManager(this,3);
        mRecyclerView.addItemDecoration(new InterestItemDecoration(this));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(interestAdapter);
    }

    @OnClick(R.id.ok)
    void ok(){
        Intent intent = new Intent(this,PersonInfoActivity.class);
        intent.putExtra("FLAG",1);
        intent.putExtra("INTEREST",getSelectedString());

        startActivity(intent);
        finish();
    }

    // Joins the selected interests with commas, without a trailing comma
    public String getSelectedString(){
        StringBuffer sb=new StringBuffer();
        int len=selectedInterests.size();
        for (String s:selectedInterests){
            sb.append(s).append(",");
        }
        // For a and b the buffer holds a,b, and the last char is cut to give a,b; with nothing
        // selected the empty buffer is returned as is.
        return len>0?sb.substring(0,sb.length()-1):sb.toString();
    }

    @OnClick(R.id.cancel)
    void cancel(){
        finish();
    }
}

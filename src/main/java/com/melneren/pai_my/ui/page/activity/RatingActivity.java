/*
 * Shows a user's ratings: a header of six rating images ordered from the user's star data, above a
 * list of star log entries fetched 20 per page. The user arrives as the serialized DATA extra.
 * initView builds the header, fills it through bindStars, adds the header and the adapter to the
 * list, and loads the first page.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.StarLog;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.ui.adapter.StarLogAdapter;
import com.melneren.pai_my.util.TextUtil;

public class RatingActivity extends BaseActivity {
    @InjectView(R.id.listview)
    ListView mListView;
    private UserInfo user;
    private View header;
    private ImageView rate0;
    private ImageView rate1;
    private ImageView rate2;
    private ImageView rate3;
    private ImageView rate4;
    private ImageView rate5;
    /**
     * Six drawables, indexed 0 to 5; every index returned by TextUtil.sortIndexes must fall in
     * this range.
     */
    private int[] rateDrawables = new int[]{R.drawable.interesting, R.drawable.brain_impaired, R.drawable
            .art, R.drawable.boring, R.drawable.fresh, R.drawable.hardcore};
    StarLogAdapter adapter;
    private long userId;
    DatasWrapper<StarLog> starLogs;
    private int page=1;

    private void bindStars() {
        // The first index goes to rate5 and the last to rate0, so the result must hold six
        // entries. For indexes {2, 0, 1, 3, 4, 5}, rate5 shows R.drawable.art and rate4 shows
        // R.drawable.interesting. When sortIndexes returns null, the images are left unchanged.
        int[] indexes = TextUtil.sortIndexes(user.getStar());
        if (indexes != null) {
            rate5.setImageResource(rateDrawables[indexes[0]]);
            rate4.setImageResource(rateDrawables[indexes[1]]);
            rate3.setImageResource(rateDrawables[indexes[2]]);
            rate2.setImageResource(rateDrawables[indexes[3]]);
            rate1.setImageResource(rateDrawables[indexes[4]]);
            rate0.setImageResource(rateDrawables[indexes[5]]);
        }
    }

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_rating;
    }
    public void loadStarLog(int pageNo){
        ApiServices.getPayService().getStarLog(userId,pageNo,20,new RatingCallback(this));
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("DATA")) {
            user = (UserInfo) intent.getSerializableExtra("DATA");
        }
        if (user == null || user.getId() <= 0) {
            finish();
        } else {
            userId = user.getId();
            // The header is inflated with no parent, and its six image views are found before
            // bindStars, which writes to them.
            header = LayoutInflater.from(this).inflate(R.layout.vw_rating_total, null);
            rate0 = (ImageView) header.findViewById(R.id.rate0);
            rate1 = (ImageView) header.findViewById(R.id.rate1);
            rate2 = (ImageView) header.findViewById(R.id.rate2);
            rate3 = (ImageView) header.findViewById(R.id.rate3);
            rate4 = (ImageView) header.findViewById(R.id.rate4);
            rate5 = (ImageView) header.findViewById(R.id.rate5);
            bindStars();
            adapter=new StarLogAdapter(this);
            // The header is added before setAdapter, the order ListView needs on older Android
            // versions.
            mListView.addHeaderView(header);
            mListView.setAdapter(adapter);
            loadStarLog(page);
        }
    }
}

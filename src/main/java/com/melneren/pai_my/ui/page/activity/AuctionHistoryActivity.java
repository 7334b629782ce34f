/*
 * Composes an auction listing. The user enters a title, content, starting price and two dates,
 * picks photos shown in a four-column grid, and taps post. Publishing first requires an Alipay
 * account on the current user. It then checks the inputs in a fixed order and, if all pass, shows
 * a progress dialog and sends the listing through postGoods with a GidLoadCallback. uploadImages
 * takes a goods id, scales and saves each picked image, and posts the results as multipart files
 * together with JSON metadata for all images. Picked images arrive through onActivityResult and
 * are appended to the list handed to the grid adapter.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.data.model.TagImageDataWrapper;
import com.melneren.pai_my.manager.PicGridLayoutManager;
import com.melneren.pai_my.ui.adapter.ActionCallback;
import com.melneren.pai_my.ui.adapter.PhotoGridAdapter;
import com.melneren.pai_my.ui.view.CashInputMenuPop;
import com.melneren.pai_my.util.BitmapUtil;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.TimeFormatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import retrofit.mime.TypedFile;

public class AuctionHistoryActivity extends BaseActivity {
    @InjectView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.auction_time)
    TextView mAuctionTime;

    @InjectView(R.id.title)
    EditText mTitle;
    @InjectView(R.id.content)
    EditText mContent;
    @InjectView(R.id.sprice)
    TextView mPrice;
    @InjectView(R.id.etime)
    TextView mEtime;
    @InjectView(R.id.extime)
    TextView mExTime;
    ArrayList<TagImageData> images = new ArrayList<TagImageData>();
    PhotoGridAdapter imageAdapter;
    private ActionCallback imageListener;
    CashInputMenuPop cashInputMenu;
    /**
     * Auction duration from the "TIME" extra. It stays 0 when the extra is absent, and publish
     * rejects anything below 1.
     */
    private int auctionTime = 0;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_history;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("TIME")) {
            auctionTime = intent.getIntExtra("TIME", 0);
        }
        mAuctionTime.setText("拍卖时间：" + TimeFormatUtil.formatDuration(auctionTime));

        imageListener = new PhotoPickerActivityListener(this);
        imageAdapter = new PhotoGridAdapter(this);
        imageAdapter.setPhotos(images);
        imageAdapter.setListener(imageListener);
        RecyclerView.LayoutManager mLayoutManager = new PicGridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(imageAdapter);
        mRecyclerView.addItemDecoration(new PhotoSpacingDecoration(this));

        mEtime.setOnClickListener(new StartTimeClickListener(this));
        mExTime.setOnClickListener(new EndTimeClickListener(this));
    }

    /**
     * Returns an empty string when the current user has a usable Alipay account, and otherwise the
     * message to show. A null user, an empty account, or the placeholder text for an unset account
     * all count as missing.
     */
    private String checkAlipayAccount() {
        if (PaiMyAppLication.currentUser == null
                || TextUtils.isEmpty(PaiMyAppLication.currentUser.alipayAccount)
                || "没有设置alipay账号".equals(PaiMyAppLication.currentUser.alipayAccount)) {
            return "你还未绑定支付宝账号";
        }
        return "";
    }

    /**
     * Both dates stay null until the user chooses them. publish relies on that null to detect a
     * missing time.
     */
    Date auctionStartDate;
    Date auctionEndDate;

    @OnClick(R.id.post)
    public void onPublishClick() {
        String errorMessage = checkAlipayAccount();
        if (TextUtils.isEmpty(errorMessage)) {
            publish();
        } else {
            DialogUtils.showToast(this, errorMessage);
        }
    }

    /**
     * Checks run in order: title and content, then price, then both dates, then end after start,
     * then duration. The first failure shows a toast and returns without sending anything.
     */
    private void publish() {
        String error = "";
        String title = mTitle.getText().toString();
        String content = mContent.getText().toString();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            error = "标题或内容输入不能为空！";
            Toast.makeText(AuctionHistoryActivity.this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        double price = 0;
        // parseDouble throws on empty or non-numeric text. Any such failure is reported as an
        // empty starting price.
        try {
            price = Double.parseDouble(mPrice.getText().toString());
        } catch (Exception e) {
            error = "起拍价格输入为空";
            Toast.makeText(AuctionHistoryActivity.this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        long etime = 0;
        long ex_c_time = 0;
        String duration = "";
        try {
            // A null date throws a NullPointerException here, which is caught and reported as a
            // missing time. The division turns milliseconds into seconds, e.g. 1,700,000,000,500
            // ms becomes 1,700,000,000.
            etime = auctionEndDate.getTime() / 1000;
            ex_c_time = auctionStartDate.getTime() / 1000;
            duration = TimeFormatUtil.formatDuration(auctionTime);
        } catch (Exception e) {
            error = "未输入时间或输入不合法";
            Toast.makeText(AuctionHistoryActivity.this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The end time must be strictly later than the start time, so equal values are also
        // rejected.
        if (etime <= ex_c_time) {
            error = "执行时间不得早于截止时间！";
            Toast.makeText(AuctionHistoryActivity.this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        if(auctionTime < 1){
            error = "拍卖时间必须大于或等于1分钟";
            Toast.makeText(AuctionHistoryActivity.this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog opens only after every check has passed. uploadImages dismisses it itself
        // when it produces no file to send.
        DialogUtils.showProgress(this, "正在发布中...");
        // Both the formatted duration and the raw auctionTime are sent. Times go in seconds and
        // location comes from the application-wide city values.
        ApiServices.getPayService().postGoods(
                title,
                ex_c_time,
                etime,
                duration,
                PaiMyAppLication.cityCode,
                price,
                content,
                PaiMyAppLication.cityLongitude,
                auctionTime,
                PaiMyAppLication.cityLatitude,
                PaiMyAppLication.cityName,
                1, new GidLoadCallback(this)
        );
    }

    @OnClick(R.id.sprice)
    void onCashInputClick(){
        // The popup is created once, on first click, and reused after that.
        if(cashInputMenu==null){
            cashInputMenu = new CashInputMenuPop(this,new PriceViewListener(this));
        }
        cashInputMenu.show();
    }

    /**
     * The "datas" JSON covers every picked image, including any whose file is skipped below.
     */
    void uploadImages(long gid) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        Gson gson = new Gson();
        params.put("gid", gid);
        params.put("datas", gson.toJson(images));

        LinkedHashMap<String, TypedFile> map = new LinkedHashMap<String, TypedFile>();
        // Part names use the list index, so skipped images leave gaps. For example, if image 1
        // fails, the parts are file0 and file2.
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getFile();
            // strip the 7-character scheme prefix (e.g. "file://")
            if (path != null && path.length() > 7) {
                path = path.substring(7);
            }
            if (!TextUtils.isEmpty(path)) {
            String zipPath = BitmapUtil.saveBitmap(BitmapUtil.loadScaledBitmap(path));
            // An empty path from saveBitmap means scaling or saving failed, so that image is left
            // out.
            if (!TextUtils.isEmpty(zipPath)) {
                TypedFile typedFile = new TypedFile("image/jpg", new File(zipPath));
                map.put("file" + i, typedFile);
            }
            }
        }
        // When no part was produced, nothing is sent and the progress dialog opened in publish is
        // closed here.
        if (map.size() > 0) {
            ApiServices.getPayService().addGoodsImages(params, map, new SubmitCallback(this));
        } else {
            DialogUtils.dismissProgress();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Results from request 1 are appended after the existing images, so picking twice
            // accumulates. The grid refreshes even if the wrapper carried no data.
            if (requestCode == 1) {
                if (data.hasExtra("DATA")) {
                    TagImageDataWrapper wrapper = (TagImageDataWrapper) data.getSerializableExtra("DATA");
                    if (wrapper != null && wrapper.getDatas() != null) {
                        images.addAll(wrapper.getDatas());
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 2) {
                if (data.hasExtra("DATA")) {
                    imageAdapter.notifyDataSetChanged();
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    Handler handler = new Handler(new PublishHandler(this));

}

/*
 * Sends the free text from the content box as a reply through the pay service, after checking it
 * isn't empty.
 */
package com.melneren.pai_my.ui.page.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.util.DialogUtils;

public class FeedbackUsActivity extends BaseActivity {

    @InjectView(R.id.content) EditText mEditText;

    @Override protected void initLayout() {
        layoutId = R.layout.activity_feedback_us;
    }

    @Override protected void initView() {

    }

    @OnClick(R.id.submit)
    void submitReply() {
        // TextUtils.isEmpty treats null and zero-length text alike, so an empty box only shows a
        // toast and sends nothing.
        if ( TextUtils.isEmpty(mEditText.getText()) ) {
            DialogUtils.showToast(this, "输入不能为空哦");
        } else {
            ApiServices.getPayService().replyComment(0,mEditText.getText().toString(),0,new FeedbackUsCallback(this));
        }
    }
}

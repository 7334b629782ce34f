/*
 * Lets the signed-in user edit a profile and send it to the server. initView fills the views from
 * PaiMyAppLication.currentUser and seeds editInfo with the gender and any INTEREST extra. The
 * photo row leads through an image pick and a square crop into outputUri, while the name, sex and
 * phone rows open dialogs. onSaveClick turns editInfo and outputUri into a parameter map and posts
 * it with the session token. The FLAG extra, read once into flag, decides whether avatar, nickname
 * and phone are required.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.soundcloud.android.crop.Crop;
import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.LogUtil;

import java.io.File;
import java.util.HashMap;

import retrofit.mime.TypedFile;

public class PersonInfoActivity extends BaseActivity {
    @InjectView(R.id.photo_c)
    ImageView mPhoto;
    @InjectView(R.id.nickname)
    TextView mNickName;
    @InjectView(R.id.sex_c)
    TextView mSex;
    @InjectView(R.id.tel_c)
    TextView mTel;
    @InjectView(R.id.sign_c)
    EditText mSign;

    /**
     * Set from the FLAG intent extra, default 0. When it is 1, the stored avatar is not shown and
     * save refuses to send anything without a new photo, a nickname and a phone number.
     */
    int flag = 0;

    /**
     * Holds only values edited on this screen, plus the current gender. onSaveClick builds the
     * request from this object, not from the views.
     */
    UserInfo editInfo = new UserInfo();
    /**
     * Non-null only after a crop has finished with RESULT_OK; onSaveClick then uploads the file it
     * points to.
     */
    Uri outputUri;

    /**
     * Reached for Crop.REQUEST_CROP. On success the cropped image uri is read from the "output"
     * extra and shown in mPhoto. On Crop.RESULT_ERROR the crop error text is toasted. Any other
     * code, such as a cancel, leaves outputUri as it was.
     */
    private void handleCropResult(int resultCode, Intent result) {
        LogUtil.logDebug(getClass().getName(), "resultcode:" + resultCode);
        if (resultCode == RESULT_OK) {
            outputUri = result.getParcelableExtra("output");
            com.weibo.image.a_2.a(outputUri.toString()).d(16).a(mPhoto);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //选择图片
    Uri pickedUri;

    private void startCrop(final Uri uri) {
        // The millisecond timestamp gives each crop its own file in the cache directory, named
        // cropped<millis>.jpg. asSquare fixes a 1:1 frame, and the result comes back to
        // onActivityResult under Crop.REQUEST_CROP.
        Crop.of(uri, Uri.fromFile(new File(getCacheDir(), "cropped"
                + System.currentTimeMillis() + ".jpg"))).asSquare().start(this);
    }

    private void pickImage() {
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        // Request code 0 must match the case 0 branch in onActivityResult, which stores the picked
        // uri and starts the crop.
        startActivityForResult(Intent.createChooser(pickIntent, null), 0);
    }

    @OnClick(R.id.save)
    void onSaveClick() {
        HashMap<String, Object> params = new HashMap<>();
        if (outputUri != null) {  //上传的图片
            TypedFile photo = new TypedFile("image/jpg", new File(outputUri.toString().substring(7)));
            params.put("file", photo);
        } else {
            if (flag == 1) {
                DialogUtils.showToast(this, "请设置头像！");
                return;
            }

        }
        // The checks run in order: photo, nickname, phone. With flag 1, the first missing value
        // shows its toast and nothing is sent; otherwise a missing value is just left out of the
        // map.
        if (!TextUtils.isEmpty(editInfo.getNickName())) {
            params.put("nickName", editInfo.getNickName());
        } else if (flag == 1) {
            DialogUtils.showToast(this, "请设置昵称！");
            return;
        }
        // A null or whitespace-only number counts as empty, but a non-empty number is sent
        // untrimmed.
        if (editInfo.getMobilePhoneNumber() == null || TextUtils.isEmpty(editInfo.getMobilePhoneNumber().trim())) {
            if (flag == 1) {
                DialogUtils.showToast(this, "电话号码不能为空");
                return;
            }
        } else {
            params.put("mobilePhoneNumber", editInfo.getMobilePhoneNumber());
        }
        params.put("gender", editInfo.getGender());
        params.put("interset", editInfo.getInterest());
        params.put("payment", "支付宝");
        params.put("profile", editInfo.getProfile());
        //更新用户资料
        DialogUtils.showProgress(this, "数据正在更新中。。");
        ApiServices.getPayService().updateUserInfo(params, PaiMyAppLication.loginResult.getSessionToken(),
                new PersonInfoUpdateCallback(this));
    }

    @OnClick(R.id.photo_layout)
    void onPhotoClick() {
        pickImage();
    }

    @OnClick(R.id.name_layout)
    void onNameClick() {
        final EditText input = new EditText(this);
        input.setBackgroundResource(0);
        input.setText(mNickName.getText());
        DialogUtils.showViewDialog(this, "输入你的昵称", input, new NicknameDialogListener(this, input));
    }

    @OnClick(R.id.sex_layout)
    void onSexClick() {
        String[] selections = new String[]{"男", "女"};
        // The dialog always opens with the first option, 男, selected, whatever the current gender
        // is.
        DialogUtils.showSingleChoice(this, selections, 0, new SexDialogListener(this));
    }

    @OnClick(R.id.tel_layout)
    void onTelClick() {
        final EditText input = new EditText(this);
        input.setBackgroundResource(0);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(mTel.getText());
        DialogUtils.showViewDialog(this, "输入你的手机号码", input, new TelDialogListener(this, input));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A cancelled pick can return no Intent; returning here also skips the log and the
                // crop step.
                if (data == null) {
                    return;
                }
                pickedUri = data.getData();

                break;
            default:
                break;
        }
        LogUtil.logDebug(getClass().getName(), "code:" + requestCode);
        if (requestCode == 0 || requestCode == Crop.REQUEST_PICK){
            // 从相册返回的数据
            if (resultCode == RESULT_OK) {
                startCrop(pickedUri);
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCropResult(resultCode, data);
        }

    }

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_person_info;
    }

    @Override
    protected void initView() {
        // With no current user the screen closes at once and no view is filled.
        if (PaiMyAppLication.currentUser == null) {
            finish();
        } else {
            Intent intent = getIntent();
            flag = intent.getIntExtra("FLAG", 0);

            // With flag 1 the stored avatar is not loaded, which matches save's demand for a new
            // photo in that mode.
            if (flag != 1) {
                com.weibo.image.a_2.a(PaiMyAppLication.currentUser.getAvatar()).d(32).a(mPhoto);
            }
            mNickName.setText(PaiMyAppLication.currentUser.getNickName());
            mTel.setText(PaiMyAppLication.currentUser.getMobilePhoneNumber());
            mSign.setText(PaiMyAppLication.currentUser.getProfile());
            // The INTEREST extra is only stored, not shown; save sends it under the key
            // "interset".
            if (intent.hasExtra("INTEREST")) {
                editInfo.setInterest(intent.getStringExtra("INTEREST"));
            }

            // Gender 0 shows 男; every other value shows 女. editInfo starts with the current gender,
            // since gender is always sent.
            editInfo.setGender(PaiMyAppLication.currentUser.getGender());
            if (PaiMyAppLication.currentUser.getGender() == 0) {
                mSex.setText("男");

            } else {
                mSex.setText("女");
            }
            mSign.addTextChangedListener(new SignTextWatcher(this));
        }
    }
}

/*
 * Hosts four tab fragments that are swapped into the body container, with the radio group's check
 * changes handled by a listener. The discovery tab is shown first. The post button opens
 * HomeActivity for a result; its integer "DATA" extra, 1 to 4, checks the matching tab in the
 * group. The fragment fields are created along with the activity, and onAttachFragment only fills
 * a field that is null.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;
import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.page.fragment.BaseLayoutFragment;
import com.melneren.pai_my.ui.page.fragment.DiscoveryFragment;
import com.melneren.pai_my.ui.page.fragment.FocusFragment;
import com.melneren.pai_my.ui.page.fragment.MyInfoFragment;
import com.melneren.pai_my.ui.page.fragment.NotifyFragment;

public class MainActivity extends BaseActivity {

    @InjectView(R.id.nav_bar)
    RadioGroup mRadioGroup;

    /**
     * Each tab fragment is created once per activity instance and reused, so switchFragment can
     * compare fragments by identity.
     */
    DiscoveryFragment discoveryFragment = new DiscoveryFragment();

    FocusFragment focusFragment = new FocusFragment();

    MyInfoFragment myInfoFragment = new MyInfoFragment();

    NotifyFragment notifyFragment = new NotifyFragment();

    /**
     * The fragment last passed to switchFragment; null until initView shows the first tab.
     */
    public BaseLayoutFragment currentFragment;

    @InjectView(R.id.post)
    ImageButton mImageButton;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_main;
    }

    /**
     * A null fragment or the one already shown starts no transaction. replace removes whatever
     * the containerId view holds.
     */
    public void switchFragment(BaseLayoutFragment fragment) {
        if (null != fragment) {
            if (fragment != currentFragment) {
                currentFragment = fragment;
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(containerId, fragment);
                ft.commit();
            }
        }
    }

    @Override
    protected void initView() {
        PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");

        // containerId and fragmentManager must be set before switchFragment, which uses both.
        containerId = R.id.body;
        mRadioGroup.setOnCheckedChangeListener(new MainTabCheckedListener(this));

        fragmentManager = getSupportFragmentManager();

        // Discovery is the starting tab; after this call currentFragment is discoveryFragment.
        switchFragment(discoveryFragment);
    }

    @OnClick(R.id.post)
    void post() {
        Intent it = new Intent(this, HomeActivity.class);
        // Request code 1 is the only code onActivityResult acts on.
        startActivityForResult(it, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // A missing extra defaults to 1, which selects discovery. Values outside 1 to 4 leave
            // the tab unchanged. For example, DATA 3 checks my_info.
            int id = data.getIntExtra("DATA", 1);
            switch (id) {
                case 1:
                    mRadioGroup.check(R.id.discovery);
                    break;
                case 2:
                    mRadioGroup.check(R.id.focus);
                    break;
                case 3:
                    mRadioGroup.check(R.id.my_info);
                    break;
                case 4:
                    mRadioGroup.check(R.id.alarm);
                    break;
            }
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // A field is replaced only when it is null and the attached fragment has that field's
        // type. At most one field changes per call.
        if (null == discoveryFragment && fragment instanceof DiscoveryFragment) {
            this.discoveryFragment = (DiscoveryFragment) fragment;
        }else  if (null == focusFragment && fragment instanceof FocusFragment) {
            this.focusFragment = (FocusFragment) fragment;
        }else  if (null == myInfoFragment && fragment instanceof MyInfoFragment) {
            this.myInfoFragment = (MyInfoFragment) fragment;
        }else  if (null == notifyFragment && fragment instanceof NotifyFragment) {
            this.notifyFragment = (NotifyFragment) fragment;
        }
    }
}

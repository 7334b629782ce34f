/*
 * Binds UserHomeActivity's twelve view fields from its layout and wires four click listeners. The
 * photo and tag both lead to the rating handler, while attention and fans each get their own.
 * reset nulls every field set here.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class UserHomeActivity$$ViewInjector<T extends UserHomeActivity 
 >
implements Injector<T>
{
@Override
public void inject(Finder finder, final T target, Object source) {
target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
target.mListView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'mListView'"), R.id.listview, "field 'mListView'");
target.mName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
View view;
// Photo and tag share one handler name but get distinct listener classes. Each listener is built
// with this injector and the target.
view = finder.findRequiredView(source, R.id.user_photo, "field 'mPhoto' and method 'goRating'");
target.mPhoto = finder.castView(view, R.id.user_photo, "field 'mPhoto'");
view.setOnClickListener(new UserHomePhotoClickListener(this, target));
target.mSex = finder.castView(finder.findRequiredView(source, R.id.sex, "field 'mSex'"), R.id.sex, "field 'mSex'");
view = finder.findRequiredView(source, R.id.tag, "field 'mTag' and method 'goRating'");
target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
view.setOnClickListener(new UserHomeTagClickListener(this, target));
target.mContent = finder.castView(finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
// Attention and fans are bound as fields and also get click listeners, so a missing id for either
// fails here.
view = finder.findRequiredView(source, R.id.attention, "field 'mAttention' and method 'goAttention'");
target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'");
view.setOnClickListener(new UserHomeAttentionClickListener(this, target));
view = finder.findRequiredView(source, R.id.fans, "field 'mFans' and method 'goFans'");
target.mFans = finder.castView(view, R.id.fans, "field 'mFans'");
view.setOnClickListener(new UserHomeFansClickListener(this, target));
// attention_icon is bound as a field only; the activity sets its click listener later, in
// bindUserInfo.
target.mAtten = finder.castView(finder.findRequiredView(source, R.id.attention_icon, "field 'mAtten'"), R.id.attention_icon, "field 'mAtten'");
target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'mRefreshLayout'"), R.id.swipeLayout, "field 'mRefreshLayout'");
}

@Override
public void reset(T target) {
target.mTitleBar = null;
target.mTabLayout = null;
target.mListView = null;
target.mName = null;
target.mPhoto = null;
target.mSex = null;
target.mTag = null;
target.mContent = null;
target.mAttention = null;
target.mFans = null;
target.mAtten = null;
target.mRefreshLayout = null;
}
}

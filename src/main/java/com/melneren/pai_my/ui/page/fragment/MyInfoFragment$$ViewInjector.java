/*
 * Binds eleven MyInfoFragment fields to their views by id, and the lookup throws if any id is
 * absent. It sets click handlers on four of those views: the photo and the tag call onRatingClick,
 * attention calls onAttentionClick and fans calls onFansClick. inject therefore needs the
 * fragment's layout in place, and reset clears every field.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melneren.pai_my.R;

public class MyInfoFragment$$ViewInjector<T extends MyInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    // The description string is used only in the error text for a missing view; the click itself
    // runs onRatingClick.
    view = finder.findRequiredView(source, R.id.user_photo, "field 'mPhoto' and method 'goRate'");
    target.mPhoto = finder.castView(view, R.id.user_photo, "field 'mPhoto'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRatingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    // The tag sends its clicks to the same handler as the photo, matching the two ids in the
    // fragment's OnClick annotation on onRatingClick.
    view = finder.findRequiredView(source, R.id.tag, "field 'mTag' and method 'goRate'");
    target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRatingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    // Clicks on the following count open the followed list through onAttentionClick.
    view = finder.findRequiredView(source, R.id.attention, "field 'mAttention' and method 'goAttention'");
    target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAttentionClick();
        }
      });
    // Clicks on the fans count open the fans list through onFansClick.
    view = finder.findRequiredView(source, R.id.fans, "field 'mFans' and method 'goFans'");
    target.mFans = finder.castView(view, R.id.fans, "field 'mFans'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFansClick();
        }
      });
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears all eleven bound fields. The click listeners set in inject are not removed from the
   * views.
   */
  @Override public void reset(T target) {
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
    target.mSwipeRefreshLayout = null;
  }
}

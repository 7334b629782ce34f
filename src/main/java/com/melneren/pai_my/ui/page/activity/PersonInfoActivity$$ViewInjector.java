/*
 * Connects PersonInfoActivity's five display views to their layout ids and attaches click
 * listeners to five tappable rows: photo, name, sex, phone and save. inject looks up each view on
 * the given source and throws if one is absent. reset clears the view fields again.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

public class PersonInfoActivity$$ViewInjector<T extends PersonInfoActivity> implements Injector<T> {
  /**
   * Each description string is what ButterKnife puts in its error message when findRequiredView
   * finds no view with that id, so it names the field or method the view serves.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    target.mNickName = finder.castView(finder.findRequiredView(source, R.id.nickname, "field 'mNickName'"), R.id.nickname, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.sex_c, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex_c, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.tel_c, "field 'mTel'");
    target.mTel = finder.castView(view, R.id.tel_c, "field 'mTel'");
    view = finder.findRequiredView(source, R.id.sign_c, "field 'mSign'");
    target.mSign = finder.castView(view, R.id.sign_c, "field 'mSign'");
    view = finder.findRequiredView(source, R.id.photo_c, "field 'mPhoto'");
    target.mPhoto = finder.castView(view, R.id.photo_c, "field 'mPhoto'");
    view = finder.findRequiredView(source, R.id.photo_layout, "method 'uploadPhoto'");
    view.setOnClickListener(new PersonInfoPhotoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.name_layout, "method 'inputName'");
    view.setOnClickListener(new PersonInfoNameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sex_layout, "method 'inputSex'");
    view.setOnClickListener(new PersonInfoSexClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tel_layout, "method 'inputTel'");
    view.setOnClickListener(new PersonInfoTelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.save, "method 'save'");
    view.setOnClickListener(new PersonInfoSaveClickListener(this, target));
  }
  /**
   * Only the five view fields are nulled; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mNickName = null;
    target.mSex = null;
    target.mTel = null;
    target.mSign = null;
    target.mPhoto = null;
  }
}

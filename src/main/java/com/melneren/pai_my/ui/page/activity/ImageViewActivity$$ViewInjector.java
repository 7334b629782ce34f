package com.melneren.pai_my.ui.page.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.melneren.pai_my.R;

/**
 * Binds the pager field and the click views layout (quit) and download (onDownloadClick). Those
 * two have no field, so reset clears only mViewPager.
 */
public class ImageViewActivity$$ViewInjector<T extends ImageViewActivity> implements Injector<T> {

    @Override
    public void inject(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.layout, "method 'quit'");
        view.setOnClickListener(new ImageViewBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.download, "method 'imageView'");
        view.setOnClickListener(new ImageViewSaveClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        target.mViewPager = null;
    }
}

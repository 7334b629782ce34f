package com.melneren.pai_my.ui.view;

import android.support.v4.view.ViewPager;

/**
 * Adds nothing to ViewPager.OnPageChangeListener and only gives that interface another name.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener{
}

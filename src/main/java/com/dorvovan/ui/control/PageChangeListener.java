/*
 * Adds nothing to ViewPager.OnPageChangeListener; it only gives it a local name.
 */
package com.dorvovan.ui.control;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}

/*
 * Looks up the AvTabLayout and ViewPager in the source view and stores them in the fragment.
 * unbind nulls them and drops the target.
 */
package com.telvalix.shrmt.android.ui.av;

import android.support.v4.view.ViewPager;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.widget.AvTabLayout;

/**
 * Binds RmShAvFragment's channel tabs and pager. unbind() may run only once.
 */
public class RmShAvFragment_ViewBinding implements Unbinder {
  private RmShAvFragment target;

  @UiThread
  public RmShAvFragment_ViewBinding(RmShAvFragment target, View source) {
    this.target = target;

    // The view under stTabLayout must be an AvTabLayout, or the type check throws and the whole
    // bind fails.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stTabLayout, "field 'mTabLayout'", AvTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RmShAvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind stops at the null check.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

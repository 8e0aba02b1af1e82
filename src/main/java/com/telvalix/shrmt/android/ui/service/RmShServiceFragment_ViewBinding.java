/*
 * Connects each @BindView field of RmShServiceFragment to its view in the inflated layout, and
 * clears those fields again later. The constructor looks up every id in source and casts the
 * result to the field's type. unbind nulls the same fields so the fragment no longer holds the
 * views. unbind works only once per binding.
 */
package com.telvalix.shrmt.android.ui.service;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalix.common.widget.XAppBarLayout;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.service.widget.ServiceTabLayout;

public class RmShServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that it was already
   * called.
   */
  private RmShServiceFragment target;

  @UiThread
  public RmShServiceFragment_ViewBinding(RmShServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", XAppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mIvParallax = Utils.findRequiredViewAsType(source, R.id.iv_parallax, "field 'mIvParallax'", ImageView.class);
    target.mRlFw1 = Utils.findRequiredViewAsType(source, R.id.rl_fw_1, "field 'mRlFw1'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", ServiceTabLayout.class);
    target.mWeatherTemperature = Utils.findRequiredViewAsType(source, R.id.tv_weather_temperature, "field 'mWeatherTemperature'", TextView.class);
    target.mWeatherType = Utils.findRequiredViewAsType(source, R.id.tv_weather_type, "field 'mWeatherType'", TextView.class);
    target.mWeatherWind = Utils.findRequiredViewAsType(source, R.id.tv_weather_wind, "field 'mWeatherWind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RmShServiceFragment target = this.target;
    // A second call fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mIvParallax = null;
    target.mRlFw1 = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mWeatherTemperature = null;
    target.mWeatherType = null;
    target.mWeatherWind = null;
  }
}

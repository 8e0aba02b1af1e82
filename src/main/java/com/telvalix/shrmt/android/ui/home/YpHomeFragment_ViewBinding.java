/*
 * Connects YpHomeFragment to its layout. The constructor fills the fragment's six view fields from
 * the root view. It also attaches debounced click listeners to four views (channel, right-hand
 * menu, search and scan), and each calls the fragment's matching handler. Each clickable view is
 * also kept in a field of its own. unbind nulls the fragment's fields, removes the listeners
 * through those stored views, and may run only once.
 */
package com.telvalix.shrmt.android.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.home.widget.RmShHomeChannelTabLayout;

public class YpHomeFragment_ViewBinding implements Unbinder {
  private YpHomeFragment target;

  /**
   * These four fields hold the clickable views so that unbind can detach their listeners even
   * after the fragment's own fields are set to null.
   */
  private View view2131296530;

  private View view2131296538;

  private View view2131296346;

  private View view2131296348;

  @UiThread
  public YpHomeFragment_ViewBinding(final YpHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", RmShHomeChannelTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mFlChannel = Utils.findRequiredViewAsType(source, R.id.fl_channel, "field 'mFlChannel'", FrameLayout.class);
    // A view that is both a field and a click target is looked up once as a View and then cast.
    // castView fails at bind time if the widget has another type.
    view = Utils.findRequiredView(source, R.id.iv_click_channel, "field 'mIvClickChannel' and method 'onClickChannel'");
    target.mIvClickChannel = Utils.castView(view, R.id.iv_click_channel, "field 'mIvClickChannel'", ImageButton.class);
    view2131296530 = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap calls onClickChannel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChannel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_click_right, "field 'mBtnClickRight' and method 'onClickRight'");
    target.mBtnClickRight = Utils.castView(view, R.id.btn_click_right, "field 'mBtnClickRight'", ImageButton.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    // Search and scan have no field in the fragment, so they are only looked up to attach a
    // listener and are never cast.
    view = Utils.findRequiredView(source, R.id.iv_click_search, "method 'onClickSearch'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_click_scan, "method 'onClickScan'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YpHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so that the fragment keeps no views after unbinding.
    target.mRlTab = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFlChannel = null;
    target.mIvClickChannel = null;
    target.mBtnClickRight = null;

    // Listeners are removed through the stored views, because the fragment's fields were just
    // nulled and search and scan never had one.
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}

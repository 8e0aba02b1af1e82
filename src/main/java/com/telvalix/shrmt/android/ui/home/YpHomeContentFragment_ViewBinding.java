/*
 * Looks up the content fragment's RecyclerView, SmartRefreshLayout and RmShHomeBanner in the
 * source view and writes them into the fragment. unbind nulls all three and drops the target.
 */
package com.telvalix.shrmt.android.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.home.widget.RmShHomeBanner;

/**
 * Binds YpHomeContentFragment's list, refresh layout and banner. unbind() may run only once.
 */
public class YpHomeContentFragment_ViewBinding implements Unbinder {
  private YpHomeContentFragment target;

  @UiThread
  public YpHomeContentFragment_ViewBinding(YpHomeContentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The view under homeBanner must be an RmShHomeBanner. A layout without it makes the whole
    // bind throw, not only this field.
    target.mRmShHomeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'mRmShHomeBanner'", RmShHomeBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YpHomeContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first turns a repeated unbind into an IllegalStateException from the
    // check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRmShHomeBanner = null;
  }
}

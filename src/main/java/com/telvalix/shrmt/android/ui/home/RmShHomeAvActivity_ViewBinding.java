/*
 * Extends the back-button binding with the title, refresh layout and video list fields of the
 * video activity. unbind clears its own fields first and then lets the parent detach the back
 * button.
 */
package com.telvalix.shrmt.android.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.home.widget.XHomeTvRecyclerView;

/**
 * Binds the title, refresh layout and video list on top of the views bound by the parent binding.
 */
public class RmShHomeAvActivity_ViewBinding extends RmShBaseHomeActivity_ViewBinding {
  private RmShHomeAvActivity target;

  @UiThread
  public RmShHomeAvActivity_ViewBinding(RmShHomeAvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShHomeAvActivity_ViewBinding(RmShHomeAvActivity target, View source) {
    // The parent constructor runs first and binds iv_click_back, so this layout must contain that
    // id too.
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XHomeTvRecyclerView.class);
  }

  @Override
  public void unbind() {
    RmShHomeAvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class keeps its own target, separate from the parent's private one. Clearing it makes a
    // second unbind throw here, before the parent is reached.
    this.target = null;

    target.mTvTitle = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // The parent unbind runs last and removes the back button's click listener.
    super.unbind();
  }
}

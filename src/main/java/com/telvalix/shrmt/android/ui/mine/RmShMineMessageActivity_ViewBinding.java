/*
 * Binds RmShMineMessageActivity's title, tips layout, refresh layout and list, after the parent
 * binding has handled RmShBaseMineActivity's views. No click listeners are attached here, so
 * unbind only nulls the four fields and then calls the parent. The one-argument constructor binds
 * against the window's decor view.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.common.widget.EmptyRecyclerView;
import com.telvalix.shrmt.R;

public class RmShMineMessageActivity_ViewBinding extends RmShBaseMineActivity_ViewBinding {
  private RmShMineMessageActivity target;

  @UiThread
  public RmShMineMessageActivity_ViewBinding(RmShMineMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShMineMessageActivity_ViewBinding(RmShMineMessageActivity target, View source) {
    // The parent binds its fields before this class records the target.
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mRlTips'", RelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    RmShMineMessageActivity target = this.target;
    // A second unbind throws here, before touching the fields or the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlTips = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // The parent's unbind runs last, so this class's fields are cleared before the base ones.
    super.unbind();
  }
}

/*
 * Binds RmShMineHistoryActivity's title, clear button, tips layout, list and refresh layout, on
 * top of the bindings made by RmShBaseMineActivity_ViewBinding. The one-argument constructor binds
 * against the window's decor view. Only the clear button gets a click listener, which forwards
 * through a debouncing wrapper to onClearClick. unbind detaches that listener and nulls every
 * field, then delegates to the parent, so the parent's bindings are cleared last.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.common.widget.EmptyRecyclerView;
import com.telvalix.shrmt.R;

public class RmShMineHistoryActivity_ViewBinding extends RmShBaseMineActivity_ViewBinding {
  private RmShMineHistoryActivity target;

  private View viewClearRight;

  @UiThread
  public RmShMineHistoryActivity_ViewBinding(RmShMineHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShMineHistoryActivity_ViewBinding(final RmShMineHistoryActivity target, View source) {
    // The parent binds its own fields before this class records the target.
    super(target, source);

    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click handler. A missing id fails with this
    // description.
    view = Utils.findRequiredView(source, R.id.tv_click_right, "field 'tvClickRight' and method 'onClearClick'");
    target.tvClickRight = Utils.castView(view, R.id.tv_click_right, "field 'tvClickRight'", TextView.class);
    viewClearRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick(p0);
      }
    });
    target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mRlTips'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RmShMineHistoryActivity target = this.target;
    // A second unbind throws here, before reaching the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvClickRight = null;
    target.mRlTips = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    viewClearRight.setOnClickListener(null);
    viewClearRight = null;

    super.unbind();
  }
}

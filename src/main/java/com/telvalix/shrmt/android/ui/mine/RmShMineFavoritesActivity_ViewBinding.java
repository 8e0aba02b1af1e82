/*
 * Binds the favorites screen's title, right-hand text view, empty-state view, list and refresh
 * layout into the activity's fields, after the base binding has wired the back view. No click
 * handler is bound here. unbind nulls all five fields, then calls super.unbind to release the back
 * view. A second unbind throws.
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

public class RmShMineFavoritesActivity_ViewBinding extends RmShBaseMineActivity_ViewBinding {
  private RmShMineFavoritesActivity target;

  @UiThread
  public RmShMineFavoritesActivity_ViewBinding(RmShMineFavoritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShMineFavoritesActivity_ViewBinding(RmShMineFavoritesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or has a different view type, so
    // rmsh_activity_mine_favorite must contain all five.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvClickRight = Utils.findRequiredViewAsType(source, R.id.tv_click_right, "field 'tvClickRight'", TextView.class);
    target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mRlTips'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fields reachable after this.target is cleared.
    RmShMineFavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tvClickRight = null;
    target.mRlTips = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Called last, after this class's own fields are released.
    super.unbind();
  }
}

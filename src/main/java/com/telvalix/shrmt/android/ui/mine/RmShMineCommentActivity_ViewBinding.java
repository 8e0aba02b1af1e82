/*
 * Binds the comment screen's title, empty-state view, refresh layout and list into the activity's
 * fields, after the base binding has wired the back view. No click is bound here. unbind nulls
 * these four fields, then calls super.unbind to release the back view, and a second unbind throws.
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

public class RmShMineCommentActivity_ViewBinding extends RmShBaseMineActivity_ViewBinding {
  private RmShMineCommentActivity target;

  @UiThread
  public RmShMineCommentActivity_ViewBinding(RmShMineCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShMineCommentActivity_ViewBinding(RmShMineCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or holds another view type. The
    // layout therefore has to supply all four ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mRlTips'", RelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null.
    RmShMineCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlTips = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // Runs last, once this class has released its own fields.
    super.unbind();
  }
}

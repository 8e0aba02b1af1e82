/*
 * Binds YpHomeWeChatContentActivity's title, refresh layout and list by extending the binding for
 * RmShBaseHomeActivity. The parent binding runs before this class's own fields are bound, and its
 * unbind runs after they are cleared.
 */
package com.telvalix.shrmt.android.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.shrmt.R;

public class YpHomeWeChatContentActivity_ViewBinding extends RmShBaseHomeActivity_ViewBinding {
  private YpHomeWeChatContentActivity target;

  @UiThread
  public YpHomeWeChatContentActivity_ViewBinding(YpHomeWeChatContentActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YpHomeWeChatContentActivity_ViewBinding(YpHomeWeChatContentActivity target, View source) {
    // The parent binding runs first and binds whatever the base activity declares, before this
    // class fills its own three fields.
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YpHomeWeChatContentActivity target = this.target;
    // This class keeps its own target, so a repeated unbind throws here before the parent's unbind
    // is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // The parent is unbound last, after this class's fields, which reverses the order used in the
    // constructor.
    super.unbind();
  }
}

/*
 * Connects YpHomeChannelFragment to its layout. The constructor finds the grid and the close
 * button in the given root view and sends close taps to clickClose. unbind detaches both again.
 * The close button is kept in a field so that unbind can remove its listener.
 */
package com.telvalix.shrmt.android.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;

public class YpHomeChannelFragment_ViewBinding implements Unbinder {
  private YpHomeChannelFragment target;

  private View view2131296531;

  @UiThread
  public YpHomeChannelFragment_ViewBinding(final YpHomeChannelFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_click_close, "method 'clickClose'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YpHomeChannelFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296531.setOnClickListener(null);
    view2131296531 = null;
  }
}

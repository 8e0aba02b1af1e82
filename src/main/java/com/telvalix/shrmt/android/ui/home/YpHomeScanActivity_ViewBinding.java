/*
 * Binds YpHomeScanActivity's scanner view from the layout and sets it back to null on unbind.
 */
package com.telvalix.shrmt.android.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telvalix.shrmt.R;

public class YpHomeScanActivity_ViewBinding implements Unbinder {
  private YpHomeScanActivity target;

  @UiThread
  public YpHomeScanActivity_ViewBinding(YpHomeScanActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YpHomeScanActivity_ViewBinding(YpHomeScanActivity target, View source) {
    this.target = target;

    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YpHomeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of running twice.
    this.target = null;

    target.mZBarView = null;
  }
}

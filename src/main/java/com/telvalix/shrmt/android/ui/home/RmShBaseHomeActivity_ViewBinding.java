/*
 * Finds the iv_click_back view and forwards its clicks to the activity's clickBack. unbind removes
 * that listener and drops the target.
 */
package com.telvalix.shrmt.android.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;

/**
 * Binds the back button of RmShBaseHomeActivity and detaches it again in unbind.
 */
public class RmShBaseHomeActivity_ViewBinding implements Unbinder {
  private RmShBaseHomeActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View ivClickBack;

  @UiThread
  public RmShBaseHomeActivity_ViewBinding(RmShBaseHomeActivity target) {
    // Activity bindings search the whole decor view for their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShBaseHomeActivity_ViewBinding(final RmShBaseHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_click_back, "method 'clickBack'");
    ivClickBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls clickBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind throw before it reaches the null ivClickBack
    // below.
    target = null;

    ivClickBack.setOnClickListener(null);
    ivClickBack = null;
  }
}

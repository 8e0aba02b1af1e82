/*
 * Links the back view in the activity's layout to clickBack and removes that link again on unbind.
 * The one-argument constructor searches the window's decor view. Subclass bindings run this
 * constructor first, and they call this unbind last, after clearing their own fields.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;

public class RmShBaseMineActivity_ViewBinding implements Unbinder {
  private RmShBaseMineActivity target;

  private View ivClickBack;

  @UiThread
  public RmShBaseMineActivity_ViewBinding(RmShBaseMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShBaseMineActivity_ViewBinding(final RmShBaseMineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks iv_click_back, so every screen built on the
    // base activity must include that view.
    view = Utils.findRequiredView(source, R.id.iv_click_back, "method 'clickBack'");
    ivClickBack = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap reaches clickBack only once.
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
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivClickBack.setOnClickListener(null);
    ivClickBack = null;
  }
}

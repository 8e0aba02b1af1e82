/*
 * Connects a YpAffairFragment to its inflated layout: the constructor looks up seven views by id,
 * stores them in the fragment's fields and attaches a debounced click listener that calls
 * onOpenClick. Each lookup requires the view to exist with the stated type. unbind undoes this
 * once, setting those fields and the listener to null; a second call throws.
 */
package com.telvalix.shrmt.android.ui.affair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.common.widget.XNestedScrollView;
import com.telvalix.shrmt.R;

public class YpAffairFragment_ViewBinding implements Unbinder {
  private YpAffairFragment target;

  private View ivClickAffairOpenView;

  @UiThread
  public YpAffairFragment_ViewBinding(final YpAffairFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or of another
    // type, and the description string names the field in that message.
    target.mllytTitleBar = Utils.findRequiredViewAsType(source, R.id.llyt_title_bar, "field 'mllytTitleBar'", LinearLayout.class);
    target.mivParallax = Utils.findRequiredViewAsType(source, R.id.iv_parallax, "field 'mivParallax'", ImageView.class);
    target.mXNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mXNestedScrollView'", XNestedScrollView.class);
    target.mRvPopular = Utils.findRequiredViewAsType(source, R.id.rv_popular, "field 'mRvPopular'", RecyclerView.class);
    target.mRvWebShortcut = Utils.findRequiredViewAsType(source, R.id.rv_web_shortcut, "field 'mRvWebShortcut'", RecyclerView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_click_affair_open, "method 'onOpenClick'");
    // The clicked view is kept so unbind can detach its listener.
    ivClickAffairOpenView = view;
    // DebouncingOnClickListener ignores a further click until the current one is handled, so a
    // double tap runs onOpenClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YpAffairFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mllytTitleBar = null;
    target.mivParallax = null;
    target.mXNestedScrollView = null;
    target.mRvPopular = null;
    target.mRvWebShortcut = null;
    target.mRvContent = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    ivClickAffairOpenView.setOnClickListener(null);
    ivClickAffairOpenView = null;
  }
}

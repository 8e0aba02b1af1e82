/*
 * Binds the feedback screen's title, content field and submit view, on top of the base binding for
 * the back view. The submit click is routed to onSubmitClick through a debouncing listener, so
 * rapid repeat taps do not each send a request. unbind clears these fields and the listener, then
 * calls super.unbind.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;

public class RmShMineFeedbackActivity_ViewBinding extends RmShBaseMineActivity_ViewBinding {
  private RmShMineFeedbackActivity target;

  private View tvClickSubmit;

  @UiThread
  public RmShMineFeedbackActivity_ViewBinding(RmShMineFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShMineFeedbackActivity_ViewBinding(final RmShMineFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvTiTle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTiTle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // Throws if tv_click_submit is missing, so the feedback layout must contain it.
    view = Utils.findRequiredView(source, R.id.tv_click_submit, "method 'onSubmitClick'");
    tvClickSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared, which is what makes a
    // second unbind throw.
    RmShMineFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTiTle = null;
    target.mEtContent = null;

    // Removing the listener stops clicks that arrive after unbind from reaching the activity.
    tvClickSubmit.setOnClickListener(null);
    tvClickSubmit = null;

    super.unbind();
  }
}

/*
 * Binds the password screen's title, its three edit fields and its change button, on top of the
 * base binding for the back view. The super constructor runs first, so the back view is wired
 * before these lookups. unbind clears this class's fields and its listener, then calls
 * super.unbind, which releases the back view.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;

public class RmShChangePasswordActivity_ViewBinding extends RmShBaseMineActivity_ViewBinding {
  /**
   * Typed as the subclass so that unbind can reach its fields. The base class keeps its own
   * separate reference.
   */
  private RmShChangePasswordActivity target;

  private View tvClickChange;

  @UiThread
  public RmShChangePasswordActivity_ViewBinding(RmShChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShChangePasswordActivity_ViewBinding(final RmShChangePasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has a different class, and the error names the
    // field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword1 = Utils.findRequiredViewAsType(source, R.id.et_new_password_1, "field 'mEtNewPassword1'", EditText.class);
    target.mEtNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password_2, "field 'mEtNewPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click_change, "method 'clickChangePassword'");
    tvClickChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fields reachable after this.target is set to null.
    RmShChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtOldPassword = null;
    target.mEtNewPassword1 = null;
    target.mEtNewPassword2 = null;

    tvClickChange.setOnClickListener(null);
    tvClickChange = null;

    // The base binding still holds its own target at this point, so its null check passes even
    // though this class has already cleared its reference.
    super.unbind();
  }
}

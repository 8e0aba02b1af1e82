/*
 * Wires the profile activity's views and click handlers for Butterknife. The constructor looks up
 * each view by id in the given root and assigns it to the activity's fields. It also attaches
 * debouncing click listeners that call the save, birthday and avatar handlers. unbind reverses
 * this by clearing the fields and listeners before the base binding's own cleanup, and it may be
 * called only once.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;

public class RmShMineUserInfoActivity_ViewBinding extends RmShBaseMineActivity_ViewBinding {

  private RmShMineUserInfoActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f09021d;
  private View view7f090150;
  private View view7f090154;

  @UiThread
  public RmShMineUserInfoActivity_ViewBinding(RmShMineUserInfoActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShMineUserInfoActivity_ViewBinding(final RmShMineUserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing from the
    // layout or the view has another type. Layout ids and field types must therefore match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_picture, "field 'mIvUserIcon'", ImageView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mRbUserMale = Utils.findRequiredViewAsType(source, R.id.rb_user_male, "field 'mRbUserMale'", RadioButton.class);
    target.mRbUserFemale = Utils.findRequiredViewAsType(source, R.id.rb_user_female, "field 'mRbUserFemale'", RadioButton.class);
    target.mTvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'mTvUserBirthday'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_save, "method 'onClickModifyUserInformation'");
    view7f09021d = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on save sends only
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModifyUserInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_click_user_birthday, "method 'onClickDate'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_click_user_picture, "method 'onClickUploadUserPicture'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadUserPicture();
      }
    });
  }

  @Override
  public void unbind() {
    RmShMineUserInfoActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvUserIcon = null;
    target.mEtUserName = null;
    target.mRbUserMale = null;
    target.mRbUserFemale = null;
    target.mTvUserBirthday = null;
    target.mTvUserPhone = null;

    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;

    // The parent's bindings are released last, after this class's own views and listeners.
    super.unbind();
  }
}

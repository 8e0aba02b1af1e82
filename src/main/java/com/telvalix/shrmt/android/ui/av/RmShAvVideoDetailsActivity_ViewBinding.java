/*
 * Connects the activity's annotated fields and click methods to views in its layout. The
 * constructor looks up each view by id, stores it into the activity's field, and installs
 * debouncing click listeners that call the activity's handlers. The five views given listeners are
 * also kept in fields of this class so unbind can remove those listeners. unbind then nulls every
 * view field on the activity and drops the target, and may run only once.
 */
package com.telvalix.shrmt.android.ui.av;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.widget.AvDetailsVideo;

public class RmShAvVideoDetailsActivity_ViewBinding implements Unbinder {

  /**
   * Held only until unbind; a null target marks the bindings as cleared.
   */
  private RmShAvVideoDetailsActivity target;

  /**
   * Each such field holds one view given a click listener below, so unbind can detach it.
   */
  private View view2131296340;

  private View view2131296343;

  private View view2131296320;

  private View view2131296347;

  private View view2131296795;

  @UiThread
  public RmShAvVideoDetailsActivity_ViewBinding(RmShAvVideoDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShAvVideoDetailsActivity_ViewBinding(final RmShAvVideoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field when the id is missing or the view has
    // another type, so a layout that drops these ids fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAvDetailsVideo = Utils.findRequiredViewAsType(source, R.id.avDetailsVideo, "field 'mAvDetailsVideo'", AvDetailsVideo.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDateTime'", TextView.class);
    target.mTvPlayCnt = Utils.findRequiredViewAsType(source, R.id.tv_play_cnt, "field 'mTvPlayCnt'", TextView.class);
    target.mTvCommentCnt = Utils.findRequiredViewAsType(source, R.id.tv_comment_cnt, "field 'mTvCommentCnt'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mllytComment = Utils.findRequiredViewAsType(source, R.id.llyt_comment, "field 'mllytComment'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Views bound to both a field and a method are looked up once, cast for the field, then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_click_like, "field 'mBtnClickLike' and method 'clickLike'");
    target.mBtnClickLike = Utils.castView(view, R.id.btn_click_like, "field 'mBtnClickLike'", ImageButton.class);
    view2131296343 = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a fast
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_click_sc, "field 'mBtnClickSc' and method 'clickSc'");
    target.mBtnClickSc = Utils.castView(view, R.id.btn_click_sc, "field 'mBtnClickSc'", ImageButton.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSc();
      }
    });
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Back, share and publish have no field in the activity, so only the listener is set and the
    // view is kept here.
    view = Utils.findRequiredView(source, R.id.btn_click_back, "method 'clickBack'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_click_share, "method 'clickShare'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_publish, "method 'clickComment'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RmShAvVideoDetailsActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so any repeat call hits the throw above.
    this.target = null;

    target.mTvTitle = null;
    target.mAvDetailsVideo = null;
    target.mTvDateTime = null;
    target.mTvPlayCnt = null;
    target.mTvCommentCnt = null;
    target.mTvContent = null;
    target.mllytComment = null;
    target.mSmartRefreshLayout = null;
    target.mBtnClickLike = null;
    target.mBtnClickSc = null;
    target.mEtComment = null;
    target.mRecyclerView = null;

    // Removing listeners stops later clicks from calling handlers on an activity whose view fields
    // are now null.
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
  }
}

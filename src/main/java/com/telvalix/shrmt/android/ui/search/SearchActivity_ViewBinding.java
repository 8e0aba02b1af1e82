/*
 * Connects SearchActivity's search field, keyword list, refresh layout and result list to its
 * fields, and its search button to clickSearch, after the parent binding has bound its own views.
 * Each lookup searches the source view, and a view that is not found fails with the quoted field
 * or method name in the message. unbind works in the reverse order: it clears this class's fields
 * and listener first, then calls the parent's unbind. A binding clears its target once, and a
 * second unbind throws.
 */
package com.telvalix.shrmt.android.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.home.RmShBaseHomeActivity_ViewBinding;

/**
 * Binds the search field, the past keywords and the result list on top of the back button.
 */
public class SearchActivity_ViewBinding extends RmShBaseHomeActivity_ViewBinding {
  /**
   * Kept so unbind can null the target's fields. Null after unbind marks the binding as cleared.
   */
  private SearchActivity target;

  /**
   * Held only so unbind can take the click listener off this view again.
   */
  private View tvClickSearch;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The parent binds first, so its views are in place before these.
    super(target, source);

    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlytKeywords = Utils.findRequiredViewAsType(source, R.id.llyt_keywords, "field 'mLlytKeywords'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_search, "method 'clickSearch'");
    tvClickSearch = view;
    // ButterKnife's debouncing listener drops a click that comes before its shared gate reopens,
    // so a quick double tap calls clickSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mLlytKeywords = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the target held by this view.
    tvClickSearch.setOnClickListener(null);
    tvClickSearch = null;

    // The parent unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}

package com.telvalix.shrmt.android.ui.h5;

import com.telvalix.common.android.base.IBaseView;
import com.telvalix.common.entity.Content;

/**
 * View of WebViewPresenter: an article page with favorite state and comment count.
 */
public interface IWebView extends IBaseView {
    /**
     * A favorite or unfavorite request succeeded; the view flips its own state.
     */
    void onCollectionSuccess();

    /**
     * The article's favorite state as the server reports it.
     */
    void onCollectionSuccess(boolean favorite);

    /**
     * The article's counters arrived. A view without a comment count ignores them.
     */
    default void onContentDashboardArrived(Content content) {
    }
}

/*
 * Callbacks that RmShAvPresenter invokes on its view when requests succeed. Every method has an
 * empty default, so a screen overrides only the results it uses.
 */
package com.telvalix.shrmt.android.ui.av;

import com.telvalix.common.android.base.IBaseView;
import com.telvalix.common.entity.AccountComment;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.entity.Content;

import java.util.List;

public interface IRmShAvView extends IBaseView {
    default void onChannelListArrived(List<Channel> list) {
    }

    default void onContentDashboardArrived(Content content) {
    }

    default void onContentListArrived(List<Content> list) {
    }

    default void onCommentListArrived(List<AccountComment> list) {

    }

    default void onCollectionSuccess() {

    }

    /**
     * Carries the favorite state from the check request. The no-argument overload only signals
     * that a toggle succeeded.
     */
    default void onCollectionSuccess(boolean isCollection) {

    }

    default void onLikeSuccess() {

    }

    default void onCommentLikeSuccess() {

    }

    default void onAddReadCountSuccess() {

    }
}

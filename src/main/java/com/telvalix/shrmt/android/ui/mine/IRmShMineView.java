/*
 * Callbacks through which results reach the personal-centre screens that implement this interface.
 * Every method has an empty default body, so each screen overrides only the callbacks for the data
 * it shows, such as its comment or favorites list, and inherits no-ops for the rest.
 */
package com.telvalix.shrmt.android.ui.mine;

import com.telvalix.common.android.base.IBaseView;
import com.telvalix.common.entity.AccountComment;
import com.telvalix.common.entity.Content;
import com.telvalix.common.entity.History;
import com.telvalix.common.entity.MyMessage;

import java.util.List;

/**
 * 描述：我的视图
 */
public interface IRmShMineView extends IBaseView {

    default void onFeedbackFinish() {}

    default void onModifyUserInformationSuccess() {}

    default void onUploadImgUrlSuccess(String url) {}

    default void onUserInfoRefreshed() {}

    /**
     * Carries three separate counts in a single call, so a screen can update all of them at once.
     */
    default void onDashboardArrived(int messageCount, int collectCount, int commentCount) {}

    default void onMyCommentArrived(List<AccountComment> list) {}

    default void onMyMessageArrived(List<MyMessage> list) {}

    default void onMyFavoriteArrived(List<Content> list) {}

    default void onHistoryArrived(List<History> list) {}
}

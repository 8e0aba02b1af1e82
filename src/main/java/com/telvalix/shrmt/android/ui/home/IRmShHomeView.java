package com.telvalix.shrmt.android.ui.home;

import com.telvalix.common.android.base.IBaseView;
import com.telvalix.common.entity.Banner;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.entity.Content;

import java.util.List;

/**
 * 描述：首页视图. Every callback defaults to doing nothing, so a screen overrides only the results
 * it shows.
 */
public interface IRmShHomeView extends IBaseView {

    default void onChannelListArrived(List<Channel> channelList) {}

    default void onContentListArrived(List<Content> contentList) {}

    default void onBannerListArrived(List<Banner> bannerList) {}
}

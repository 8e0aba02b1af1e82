/*
 * Shows a list of Banner entities in a banner view. Each Banner is copied field by field into a
 * BannerBean. A tap on any page opens a web view activity built from that page's bean. The
 * indicator drawables and pages are set before start() is called.
 */
package com.telvalix.shrmt.android.ui.home.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.entity.Banner;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.widget.banner.BannerBean;
import com.telvalix.common.widget.banner.XBannerView;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class RmShHomeBanner extends XBannerView {
    public RmShHomeBanner(@NonNull Context context) {
        super(context);
    }
    public RmShHomeBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RmShHomeBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showBanner(List<Banner> bannerList) {
        // Pausing comes first so an earlier run stops even when the new list is null or empty; in
        // that case the method returns with the banner paused and no new pages set.
        pause();
        if (CollectionUtils.isEmpty(bannerList)) {
            return;
        }
        if (CollectionUtils.isNotEmpty(bannerList)) {
            ArrayList<BannerBean> list = new ArrayList<>();
            for (Banner banner : bannerList) {
                BannerBean bean = new BannerBean();
                bean.setTitle(banner.getTitle());
                bean.setImgUrl(banner.getImageUrl());
                bean.setUrl(banner.getUrl());
                bean.setContentId(banner.getId());
                bean.setContent(banner.getContent());
                list.add(bean);
            }
            // The listener resolves the host Activity from the view's Context at click time and
            // passes the clicked bean and the literal "2" to WebBundleData.create.
            setOnBannerListener((view, bean, position) ->
                    WebViewActivityUtils.startWebViewActivity(ActivityUtils.findActivity(getContext()), WebBundleData.create(bean, "2")));
            setIndicatorRes(R.drawable.shape_banner_indicator_normal_1,R.drawable.shape_banner_indicator_selected_3);
            setPages(list);
            start();
        }
    }
}

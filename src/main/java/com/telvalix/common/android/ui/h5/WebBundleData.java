package com.telvalix.common.android.ui.h5;

import com.telvalix.common.android.base.BaseBundleData;
import com.telvalix.common.entity.Content;
import com.telvalix.common.widget.banner.BannerBean;

/**
 * What the web page screen opens. A plain url shows the page's own title and no bottom menu; an
 * article (create) shows the title logo and the comment/collect/share menu, and id and type name
 * it in the collect and comment requests.
 */
public class WebBundleData extends BaseBundleData {
    private String id;
    private String type;
    private String url;
    private String title;
    private String description;
    private boolean isTitle = true;
    private boolean isShowBottomMenuType;

    public static WebBundleData create(Content content, String type) {
        WebBundleData data = new WebBundleData();
        data.id = content.getId();
        data.type = type;
        data.url = content.getUrl();
        data.title = content.getTitle();
        data.description = content.getSummary();
        data.isTitle = false;
        data.isShowBottomMenuType = true;
        return data;
    }

    public static WebBundleData create(BannerBean bean, String type) {
        WebBundleData data = new WebBundleData();
        data.id = bean.getContentId();
        data.type = type;
        data.url = bean.getUrl();
        data.title = bean.getTitle();
        data.description = bean.getContent();
        data.isTitle = false;
        data.isShowBottomMenuType = true;
        return data;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public boolean isShowBottomMenuType() {
        return isShowBottomMenuType;
    }
}

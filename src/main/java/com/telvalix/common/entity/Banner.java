/*
 * Copies a banner's id, title, title image url, link url and body from a ContentVo into an object
 * with getters only, so a Banner never changes after create.
 */
package com.telvalix.common.entity;

import com.telvalix.common.android.api.protocol.ContentVo;

/**
 * A banner page, made from a content item of the banner channel type.
 */
public class Banner {
    private String id;
    private String title;
    private String imageUrl;
    private String url;
    private String content;

    /**
     * vo must not be null, since every field is read from it; later changes to vo do not reach
     * this Banner.
     */
    public static Banner create(ContentVo vo) {
        Banner banner = new Banner();
        banner.id = vo.getId();
        banner.title = vo.getTitle();
        banner.imageUrl = vo.getTitleImageUrl();
        banner.url = vo.getUrl();
        banner.content = vo.getContent();
        return banner;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}

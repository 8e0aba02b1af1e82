/*
 * Wraps the url of one image or video ImageVo; create copies it and getUrl returns it, with no
 * other state.
 */
package com.telvalix.common.entity;

import com.telvalix.common.android.api.protocol.ImageVo;

import java.io.Serializable;

/**
 * An image or video of a content item.
 */
public class ContentResource implements Serializable {
    private String url;

    public static ContentResource create(ImageVo vo) {
        ContentResource resource = new ContentResource();
        resource.url = vo.getUrl();
        return resource;
    }

    public String getUrl() {
        return url;
    }
}

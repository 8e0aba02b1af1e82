package com.telvalix.common.android.api.protocol;

/**
 * An image (or video) resource. Sizes are sent as strings, e.g. "1080".
 */
public class ImageVo {
    private String url;
    private String width;
    private String height;

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}

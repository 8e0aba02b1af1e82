package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's BaseMediaObject: a link with title and description; the
 * stand-in shares text only, so a thumbnail is not kept.
 */
public abstract class BaseMediaObject {
    private final String mUrl;
    private String mTitle;
    private String mDescription;

    protected BaseMediaObject(String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
    }
}

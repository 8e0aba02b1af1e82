/*
 * Plain holder for one banner page's strings: title, image URL, link URL, content id and content.
 * Each has a getter and a setter and no checks, and every field stays null until it is set.
 */
package com.telvalix.common.widget.banner;

/**
 * One banner page: image, optional title, and the page it opens.
 */
public class BannerBean {
    private String title;
    private String imgUrl;
    private String url;
    private String contentId;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

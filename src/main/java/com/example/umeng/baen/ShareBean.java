/*
 * Mutable holder for one share request: title, content, a link or video address, an optional
 * thumbnail resource, the target platform and the kind of share. Nothing is checked. Every field
 * starts null or zero except shareType, which starts as Web.
 */
package com.example.umeng.baen;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * What to share and where: the sheet sets the platform, the caller the rest.
 */
public class ShareBean {

    /** Web shares url as a link; Video shares videoUrl. */
    public enum SHARE_TYPE {
        Web, Video
    }

    private String title;
    private String content;
    private String url;
    private String videoUrl;
    /** thumbnail drawable, 0 for none */
    private int drawableId;
    /**
     * The share SDK's platform enum; it stays null until setShareMedia is called.
     */
    private SHARE_MEDIA shareMedia;
    /**
     * Starts as Web, so a bean whose type is never set shares url as a link even when videoUrl is
     * filled.
     */
    private SHARE_TYPE shareType = SHARE_TYPE.Web;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }

    public SHARE_TYPE getShareType() {
        return shareType;
    }

    public void setShareType(SHARE_TYPE shareType) {
        this.shareType = shareType;
    }
}

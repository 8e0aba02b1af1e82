/*
 * Read-only item filled by Gson from the backend's JSON; no code here sets a field. The counts are
 * Integer and the lists may be absent, so any getter can return null and callers must check before
 * unboxing or iterating.
 */
package com.telvalix.common.android.api.protocol;

import java.util.List;

/**
 * A news, video, affair or media item. releaseDate is "yyyy-MM-dd HH:mm:ss".
 */
public class ContentVo {
    private String id;
    private String type;
    private String title;
    private String summary;
    private String content;
    private String url;
    private String titleImageUrl;
    private String releaseDate;
    /**
     * Boxed, so a missing count is null rather than 0, and unboxing it straight into an int throws
     * NullPointerException.
     */
    private Integer readCount;
    private Integer commentCount;
    private Integer goodCount;
    private List<ImageVo> imageList;
    /**
     * Holds ImageVo entries like imageList, each a url with width and height.
     */
    private List<ImageVo> videoList;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getGoodCount() {
        return goodCount;
    }

    public List<ImageVo> getImageList() {
        return imageList;
    }

    public List<ImageVo> getVideoList() {
        return videoList;
    }
}

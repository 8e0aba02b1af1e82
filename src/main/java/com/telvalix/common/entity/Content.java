/*
 * Holds one content item converted from a ContentVo for lists and detail pages. create copies the
 * plain fields, parses the release date text into a Date and wraps the image and video lists as
 * ContentResource objects. getDisplayType picks a list row layout from the type, the image count
 * and the title image. getVideoUrl and getDisplayDate read the converted fields, and a few setters
 * let callers overwrite id, title, url, title image and tags after creation.
 */
package com.telvalix.common.entity;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.protocol.ContentVo;
import com.telvalix.common.android.api.protocol.ImageVo;
import com.telvalix.common.constant.ContentConstants;
import com.telvalix.common.utils.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A content item as the lists and pages show it. Serializable, since screens get it in their
 * bundle data.
 */
public class Content implements Serializable {
    private String id;
    private String type;
    private String title;
    private String summary;
    private String content;
    private String url;
    private String titleImageUrl;
    private String tags;
    /**
     * Null when the source text was absent or did not parse; getDisplayDate passes it on as it is.
     */
    private Date releaseDate;
    private Integer readCount;
    private Integer commentCount;
    private Integer goodCount;
    private List<ContentResource> imageList;
    private List<ContentResource> videoList;

    /**
     * vo must not be null. The lists built here are never null: a missing image or video list
     * becomes an empty one.
     */
    public static Content create(ContentVo vo) {
        Content content = new Content();
        content.id = vo.getId();
        content.type = vo.getType();
        content.title = vo.getTitle();
        content.summary = vo.getSummary();
        content.content = vo.getContent();
        content.url = vo.getUrl();
        content.titleImageUrl = vo.getTitleImageUrl();
        content.releaseDate = parseDate(vo.getReleaseDate());
        content.readCount = vo.getReadCount();
        content.commentCount = vo.getCommentCount();
        content.goodCount = vo.getGoodCount();
        content.imageList = createResources(vo.getImageList());
        content.videoList = createResources(vo.getVideoList());
        return content;
    }

    /**
     * Converts each ImageVo in order through ContentResource.create; a null list gives an empty
     * list.
     */
    private static List<ContentResource> createResources(List<ImageVo> list) {
        List<ContentResource> resources = new ArrayList<>();
        if (list != null) {
            for (ImageVo vo : list) {
                resources.add(ContentResource.create(vo));
            }
        }
        return resources;
    }

    private static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            // The text must fit the pattern: a value with no time part raises ParseException and
            // yields null. A new format is made on each call, so no instance is shared across
            // threads.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Row type of the news list: 0 text only, 1 small image (a title image), 2 large image (专题),
     * 3 multi image (three or more images), 4 video.
     */
    public int getDisplayType() {
        // The checks run in priority order: video, then ZHUAN_TI, then image count, then title
        // image. So a ZHUAN_TI item with five images returns 2, and a plain item with three images
        // and a title image returns 3.
        if (FocusApi.CONTENT_TYPE_VIDEO.equals(type)) {
            return 4;
        }
        if (ContentConstants.CONTENT_TYPE_ZHUAN_TI.equals(type)) {
            return 2;
        }
        if (imageList != null && imageList.size() >= 3) {
            return 3;
        }
        // A title image url made only of spaces counts as none and falls through to 0.
        if (titleImageUrl != null && !titleImageUrl.trim().isEmpty()) {
            return 1;
        }
        return 0;
    }

    /**
     * Release date as "3 天前".
     */
    public String getDisplayDate() {
        return DateUtils.getDisplayDate(releaseDate);
    }

    /**
     * Url of the video at index, null when there is none.
     */
    public String getVideoUrl(int index) {
        // With bounds checked here, index 2 on a list of two videos gives null instead of
        // throwing.
        if (videoList == null || index < 0 || index >= videoList.size()) {
            return null;
        }
        return videoList.get(index).getUrl();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    public void setTitleImageUrl(String titleImageUrl) {
        this.titleImageUrl = titleImageUrl;
    }

    /**
     * create never sets tags, so it stays null until setTags is called.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Date getReleaseDate() {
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

    public List<ContentResource> getImageList() {
        return imageList;
    }

    public List<ContentResource> getVideoList() {
        return videoList;
    }
}

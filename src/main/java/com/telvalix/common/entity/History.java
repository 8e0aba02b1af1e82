/*
 * Captures one browse entry from a Content: create copies the title, url and release date and
 * keeps the whole Content beside them. isContent and isVideo test the type string given at
 * creation.
 */
package com.telvalix.common.entity;

import java.util.Date;

/**
 * One entry of the local browse history: an opened content item ("content") or video ("video").
 */
public class History {
    private String type;
    private String title;
    private String url;
    private Date releaseDate;
    private Content content;

    /**
     * type is stored as given; any value other than "content" or "video" makes both isContent and
     * isVideo return false.
     */
    public static History create(Content content, String type) {
        History history = new History();
        history.type = type;
        history.title = content.getTitle();
        history.url = content.getUrl();
        history.releaseDate = content.getReleaseDate();
        history.content = content;
        return history;
    }

    public boolean isContent() {
        return "content".equals(type);
    }

    public boolean isVideo() {
        return "video".equals(type);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public Content getContent() {
        return content;
    }
}

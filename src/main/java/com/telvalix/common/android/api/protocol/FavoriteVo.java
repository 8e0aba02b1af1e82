/*
 * One saved item as Gson reads it: the content it points to, a title, an image and a link, with
 * createDate kept as the raw string sent.
 */
package com.telvalix.common.android.api.protocol;

public class FavoriteVo {
    private String contentId;
    private String title;
    private String titleImageUrl;
    private String url;
    private String createDate;

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateDate() {
        return createDate;
    }
}

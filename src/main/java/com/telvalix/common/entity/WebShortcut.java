/*
 * Plain holder that Gson fills by field name, so each private field name must match its JSON key,
 * and renaming one breaks the mapping. The three image fields hold resource names as strings, not
 * integer resource ids.
 */
package com.telvalix.common.entity;

/**
 * A shortcut read by Gson from the asset JSON files, e.g.
 * {"title":"..","subtitle":"..","content":"..","url":"..","resourceImageId":"drawable name",
 * "selectionImgId":"mipmap name","uncheckedImgId":"mipmap name"}.
 */
public class WebShortcut {
    private String title;
    private String subtitle;
    private String content;
    private String url;
    private String resourceImageId;
    private String selectionImgId;
    private String uncheckedImgId;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getResourceImageId() {
        return resourceImageId;
    }

    public String getSelectionImgId() {
        return selectionImgId;
    }

    public String getUncheckedImgId() {
        return uncheckedImgId;
    }
}

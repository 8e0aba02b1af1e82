package com.telvalix.common.android.api.protocol;

import java.util.List;

/**
 * A comment. The comment list of an article comes as one CommentVo whose records are the
 * comments. likeType is the action the next tap sends: "1" like, "2" cancel.
 */
public class CommentVo {
    private String id;
    private String content;
    private String timestamp;
    private String url;
    private String accountNickname;
    private String accountAvatarUrl;
    private String likeType;
    private Integer likeCount;
    private List<CommentVo> records;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public String getAccountNickname() {
        return accountNickname;
    }

    public String getAccountAvatarUrl() {
        return accountAvatarUrl;
    }

    public String getLikeType() {
        return likeType;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public List<CommentVo> getRecords() {
        return records;
    }
}

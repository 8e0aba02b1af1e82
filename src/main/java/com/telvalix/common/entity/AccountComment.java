/*
 * Mutable copy of one CommentVo for display. create copies each field once. After that, only
 * likeType and likeCount can change, so the like state can be updated in place without touching
 * the parsed answer.
 */
package com.telvalix.common.entity;

import com.telvalix.common.android.api.protocol.CommentVo;

/**
 * A comment with its author. likeType is the action the next tap sends: "1" like, "2" cancel.
 */
public class AccountComment {
    private String id;
    private String content;
    private String timestamp;
    private String url;
    private String accountNickname;
    private String accountAvatarUrl;
    private String likeType;
    /**
     * Boxed like the source field, so a missing count stays null and must be checked before any
     * arithmetic.
     */
    private Integer likeCount;

    /**
     * Nested records are not copied, so a list wrapper gives a comment without its children. vo
     * must not be null, or the first getter call throws NullPointerException.
     */
    public static AccountComment create(CommentVo vo) {
        AccountComment comment = new AccountComment();
        comment.id = vo.getId();
        comment.content = vo.getContent();
        comment.timestamp = vo.getTimestamp();
        comment.url = vo.getUrl();
        comment.accountNickname = vo.getAccountNickname();
        comment.accountAvatarUrl = vo.getAccountAvatarUrl();
        comment.likeType = vo.getLikeType();
        comment.likeCount = vo.getLikeCount();
        return comment;
    }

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

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }
}

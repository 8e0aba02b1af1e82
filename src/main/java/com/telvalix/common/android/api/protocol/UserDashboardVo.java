/*
 * Three counts held as the strings sent. Turning one into a number, e.g. with Integer.parseInt,
 * fails on null or non-digit text.
 */
package com.telvalix.common.android.api.protocol;

/**
 * Counts are sent as strings.
 */
public class UserDashboardVo {
    private String messageCount;
    private String collectCount;
    private String commentCount;

    public String getMessageCount() {
        return messageCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getCommentCount() {
        return commentCount;
    }
}

/*
 * Copies a message's text, link url and creation date from a MyMessageListVo.MessageVo. createDate
 * stays the raw string from the value object and is never parsed into a Date.
 */
package com.telvalix.common.entity;

import com.telvalix.common.android.api.protocol.MyMessageListVo;

public class MyMessage {
    private String content;
    private String url;
    private String createDate;

    public static MyMessage create(MyMessageListVo.MessageVo vo) {
        MyMessage message = new MyMessage();
        message.content = vo.getContent();
        message.url = vo.getUrl();
        message.createDate = vo.getCreateDate();
        return message;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateDate() {
        return createDate;
    }
}

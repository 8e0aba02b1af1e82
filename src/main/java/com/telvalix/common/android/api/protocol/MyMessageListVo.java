/*
 * Message list filled by Gson; the list is null, not empty, when the key is missing.
 */
package com.telvalix.common.android.api.protocol;

import java.util.List;

public class MyMessageListVo {
    private List<MessageVo> messageList;

    public List<MessageVo> getMessageList() {
        return messageList;
    }

    /**
     * Static, so Gson can create each entry without an enclosing instance.
     */
    public static class MessageVo {
        private String content;
        private String url;
        private String createDate;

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
}

/*
 * Read-only id and name filled by Gson; a missing key stays null.
 */
package com.telvalix.common.android.api.protocol;

public class ChannelVo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

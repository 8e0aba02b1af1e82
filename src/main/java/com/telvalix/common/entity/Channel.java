package com.telvalix.common.entity;

import com.telvalix.common.android.api.protocol.ChannelVo;

import java.io.Serializable;

/**
 * A channel tab. Serializable, since content pages get it in their arguments.
 */
public class Channel implements Serializable {
    private String id;
    private String name;

    public static Channel create(ChannelVo vo) {
        Channel channel = new Channel();
        channel.id = vo.getId();
        channel.name = vo.getName();
        return channel;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

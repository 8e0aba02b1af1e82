package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoType: the global show (scale) type of the video frame.
 * The stand-in draws no frames, so the type has nothing to act on.
 */
public class GSYVideoType {

    public static void setShowType(int type) {
    }
}

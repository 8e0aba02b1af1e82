package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer's Debuger: GSY logs only once debugging is enabled, and nothing
 * here enables it, so nothing is logged.
 */
public class Debuger {

    public static void printfLog(String log) {
    }
}

package com.umeng.socialize;

/**
 * Stand-in for Umeng share's PlatformConfig. The stand-in shares through the platforms' installed
 * apps and talks to no platform service, so it needs none of these app keys.
 */
public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static void setQQZone(String id, String key) {
    }
}

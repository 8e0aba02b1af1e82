package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMWeb: a web page link to share.
 */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}

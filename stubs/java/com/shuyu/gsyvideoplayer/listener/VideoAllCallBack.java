package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's VideoAllCallBack: the player callbacks that the app overrides. Each
 * gets the url, then the title and the player itself (objects[0], objects[1]). Default bodies are
 * empty, so a listener overrides only what it needs. The stand-in plays no media to its end, so it
 * never fires onAutoComplete.
 */
public interface VideoAllCallBack {

    default void onStartPrepared(String url, Object... objects) {
    }

    default void onPrepared(String url, Object... objects) {
    }

    default void onClickStartIcon(String url, Object... objects) {
    }

    default void onClickStop(String url, Object... objects) {
    }

    default void onClickResume(String url, Object... objects) {
    }

    default void onAutoComplete(String url, Object... objects) {
    }
}

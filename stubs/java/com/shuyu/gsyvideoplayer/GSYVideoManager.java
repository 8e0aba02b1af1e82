package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager: keeps the one player that is playing (one at a
 * time, as in GSY) and releases it.
 */
public class GSYVideoManager {
    private static final GSYVideoManager sInstance = new GSYVideoManager();
    private GSYBaseVideoPlayer mListener;

    public static GSYVideoManager instance() {
        return sInstance;
    }

    public GSYBaseVideoPlayer listener() {
        return mListener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        mListener = listener;
    }

    /**
     * Ends the playing player's playback: it returns to its normal state.
     */
    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = sInstance.mListener;
        sInstance.mListener = null;
        if (player != null) {
            player.onCompletion();
        }
    }
}

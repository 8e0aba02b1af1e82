/*
 * Video player for a details page, built on XVideoPlayer. setParameter loads the cover, sets the
 * URL and on-screen text, hides the title and back button, and wires the fullscreen button.
 * pauseVideo and onDestroy serve the host's lifecycle, and onDestroy also releases every player
 * held by GSYVideoManager.
 */
package com.telvalix.shrmt.android.ui.av.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.telvalix.common.widget.video.XVideoPlayer;

/**
 * 如：音视频详情页的专场视频播放组件
 */
public class AvDetailsVideo extends XVideoPlayer {

    public AvDetailsVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AvDetailsVideo(Context context) {
        super(context);
    }

    public AvDetailsVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParameter(String coverUrl, String videoUrl, String playTxt) {
        resolveTypeUI(0);
        loadCoverImage(coverUrl);
        setUp(videoUrl,true,playTxt);

        //主布局
        //标题
        this.getTitleTextView().setVisibility(GONE);
        //返回按键
        this.getBackButton().setVisibility(GONE);
        //全屏
        this.getFullscreenButton().setVisibility(VISIBLE);
        this.getFullscreenButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startWindowFullscreen(mContext, true, true);
            }
        });
        // Unlike AvListVideo, which turns it on, automatic fullscreen based on the video size is
        // off here.
        this.setAutoFullWithSize(false);
        //音频焦点冲突时是否释放
        this.setReleaseWhenLossAudio(false);
        this.setShowFullAnimation(false);
        this.setIsTouchWiget(false);
    }

    /**
     * 调用暂停
     */
    public void pauseVideo() {
        onVideoPause();
    }

    public void onDestroy() {
        release();
        // This reaches every player that GSYVideoManager manages, not only this view.
        GSYVideoManager.releaseAllVideos();
    }
}

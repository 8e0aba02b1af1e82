/*
 * List-row video player that keeps its Video item in the view tag. setParameter sets the cover,
 * the URL, the play tag and the list position. stopPlaying releases playback and reloads the
 * cover, and resumePlay reapplies the tagged Video's settings before starting. XAvRecyclerView
 * calls stopPlaying when a row leaves the window.
 */
package com.telvalix.shrmt.android.ui.av.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telvalix.common.entity.Video;
import com.telvalix.common.widget.video.XVideoPlayer;

/**
 * 如：音视频列表页的播放组件
 */
public class AvListVideo extends XVideoPlayer {

    public AvListVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AvListVideo(Context context) {
        super(context);
    }

    public AvListVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopPlaying() {
        super.release();
        // After release, the cover is reloaded from the tagged Video. A row without a Video tag
        // gets no cover from here.
        Video video = getVideo();
        if (video!=null){
            loadCoverImage(video.getVideoImgUrl());
        }
    }

    public Video getVideo() {
    // Returns null when the tag is missing or is not a Video.
    Object object = getTag();
        if(object instanceof Video){
            return (Video) object;
        }
        return null;
    }

    public void resumePlay(){
        Video video = getVideo();
        if (video!=null){
            setParameter(video.getTAG(),video.getPosition(),video.getVideoImgUrl(),video.getVideoUrl());
        }
        // This runs even when no Video is tagged, and then plays with the player's current setup.
        startPlayLogic();
    }

    public void setParameter(String tag, int position, String coverUrl, String videoUrl) {
        resolveTypeUI(0);

        loadCoverImage(coverUrl);
        setUp(videoUrl,true, " ");

        //主布局
        //标题
        this.getTitleTextView().setVisibility(GONE);
        //返回按键
        this.getBackButton().setVisibility(GONE);
        //全屏
        this.getFullscreenButton().setVisibility(VISIBLE);
        // 设置播放TAG
        this.setPlayTag(tag);
        //设置播放位置
        this.setPlayPosition(position);
        this.getFullscreenButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startWindowFullscreen(mContext, true, true);
            }
        });
        // Turns on size-based automatic fullscreen, which AvDetailsVideo turns off.
        this.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        this.setReleaseWhenLossAudio(false);
        this.setShowFullAnimation(false);
        this.setIsTouchWiget(false);
    }

}

/*
 * Configures and controls a home-screen video item whose bound Content is stored in the view tag.
 * setParameter sets up the player with a cover image, video URL, play tag and list position, and
 * hides the title and back controls. resumePlay rebuilds that setup from the tagged Content before
 * starting playback. stopPlaying releases the player and reloads the cover image.
 */
package com.telvalix.shrmt.android.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telvalix.common.entity.Content;
import com.telvalix.common.widget.video.XVideoPlayer;

public class RmShHomeAvVideo extends XVideoPlayer {
    public RmShHomeAvVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public RmShHomeAvVideo(Context context) {
        super(context);
    }

    public RmShHomeAvVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Releases the player first, then reloads the title image from the tagged Content so the item
     * shows its cover again; if there is no Content tag, only the release happens.
     */
    public void stopPlaying() {
        super.release();
        Content content = getContent();
        if (content != null) {
            loadCoverImage(content.getTitleImageUrl());
        }
    }

    /**
     * Returns null when the tag is unset or holds any other type, so callers must check the
     * result.
     */
    public Content getContent(){
        Object object = getTag();
        if (object instanceof Content) {
            return ((Content) object);
        }
        return null;
    }

    public void resumePlay() {
        Content content = getContent();
        if (content != null) {
            // The Content tags string is used as the play position, so it must parse as a decimal
            // integer or parseInt throws NumberFormatException; without a Content tag,
            // startPlayLogic still runs on whatever setup the player already has.
            setParameter(content.getId(), Integer.parseInt(content.getTags()), content.getTitleImageUrl(), content.getVideoUrl(0));
        }
        startPlayLogic();
    }

    public void setParameter(String id, int position, String imageUrl, String videoUrl) {
        resolveTypeUI(0);
        //增加封面
        loadCoverImage(imageUrl);
        setUp(videoUrl, true,  " ");
        getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        getBackButton().setVisibility(View.GONE);
        //设置全屏
        getFullscreenButton().setVisibility(View.VISIBLE);
        setPlayTag(id);
        setPlayPosition(position);
        //设置全屏按键功能
        getFullscreenButton().setOnClickListener(view -> startWindowFullscreen(mContext, true, true));
        setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        setReleaseWhenLossAudio(false);
        //全屏动画
        setShowFullAnimation(false);
        //是否可以滑动调整
        setIsTouchWiget(false);
    }
}

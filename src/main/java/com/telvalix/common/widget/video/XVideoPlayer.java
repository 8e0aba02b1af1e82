/*
 * Customizes a standard video player with its own layout, a cover image loaded from a URL, and its
 * own rules for showing controls. The cover is visible while the player is idle or in error, and
 * it is hidden once the video surface updates. setViewShowState is the gate every visibility
 * change passes through: it refuses to hide the cover layout and refuses to show the bottom
 * progress bar. byStartedClick records whether the user has touched the player, and until then the
 * playing and buffering states keep the bottom bar and start button hidden. Fullscreen copies
 * receive the cover URL, and small-window copies lose the start button.
 */
package com.telvalix.common.widget.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.telvalix.common.R;
import com.telvalix.common.utils.GlideUtils;

import moe.codeest.enviews.ENPlayView;

public class XVideoPlayer extends StandardGSYVideoPlayer {
    public XVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XVideoPlayer(Context context) {
        super(context);
    }

    public XVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_widget_av_video;
    }

    /**
     * Remembered so that the fullscreen copy can load the same cover.
     */
    protected String mVideoUrl;
    protected ImageView mCoverImage;

    @Override
    protected void init(Context context) {
        super.init(context);
        mContext = context;
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);

        // A state of -1, normal or error shows the cover layout at init, so the cover is visible
        // before playback starts.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }


    @Override
    protected void updateStartImage() {
        // ENPlayView gets play() only while playing and pause() in every other state, animated
        // over 500; an ImageView shows the pause icon only while playing and the play icon
        // otherwise.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.exo_icon_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.exo_icon_play);
            } else {
                imageView.setImageResource(R.drawable.exo_icon_play);
            }
        }
    }

    /**
     * 加载封面
     */
    public void loadCoverImage(String url) {
        // The URL is stored first so that startWindowFullscreen can hand it to the fullscreen
        // player.
        mVideoUrl = url;
        GlideUtils.loadImageAsBitmap(mContext, url, mCoverImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {

        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast assumes the parent returned an XVideoPlayer; that instance has its own
        // mCoverImage, so the cover is loaded again from mVideoUrl.
        XVideoPlayer xVideoPlayer = (XVideoPlayer) gsyBaseVideoPlayer;
        xVideoPlayer.loadCoverImage(mVideoUrl);
        return gsyBaseVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        XVideoPlayer smallVideo = (XVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small copy's start button is hidden and its reference cleared, so both instanceof
        // checks in updateStartImage fail there and nothing is updated.
        smallVideo.mStartButton.setVisibility(GONE);
        smallVideo.mStartButton = null;
        return smallVideo;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // A surface update means frames are arriving, so the cover is hidden; it is set directly
        // because setViewShowState drops any request to hide this layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Drops requests to hide the cover layout, so only onSurfaceUpdated hides it; requests to
        // show the bottom progress bar are dropped too, while hiding it still goes through.
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return;
        }
        if (view == mBottomProgressBar && visibility == View.VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void onClickUiToggle() {
        // When the player is fullscreen and locked with mNeedLockFull set, a tap only reveals the
        // lock button and leaves byStartedClick unchanged.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Set before the parent toggles the UI, so after the first tap the playing and buffering
        // handlers stop hiding controls.
        byStartedClick = true;
        super.onClickUiToggle();
    }


    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Cleared after the parent resets, so the next playback starts with controls hidden again.
        byStartedClick = false;
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");

        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }


    protected boolean byStartedClick;

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Controls are hidden only until the user has tapped the player or dragged the seek bar.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }


    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");

        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }


    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Here the controls are hidden whatever byStartedClick holds.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the seek bar counts as user interaction, just like a tap.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }


    public void resolveTypeUI(int resolveType) {
        // Inputs 0 to 4 map to show types 0, 1, 2, 4 and -4 in that order; any other value leaves
        // the current show type as it is, but it is still reapplied and the texture view is laid
        // out again.
        if (resolveType == 1) {
            GSYVideoType.setShowType(1);
        } else if (resolveType == 2) {
            GSYVideoType.setShowType(2);
        } else if (resolveType == 3) {
            GSYVideoType.setShowType(4);
        } else if (resolveType == 4) {
            GSYVideoType.setShowType(-4);
        } else if (resolveType == 0) {
            GSYVideoType.setShowType(0);
        }
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
    }


}

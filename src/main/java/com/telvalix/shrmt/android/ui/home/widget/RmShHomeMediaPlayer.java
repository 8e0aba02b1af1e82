/*
 * Plays through the list held by a RmShHomeRadioAdapter, with mPlayPosition indexing that list.
 * The previous and next buttons step the index with wrap-around, and completion of an item
 * advances it automatically. The start and pause buttons swap visibility through
 * updateStatusButton, and a status TextView shows a state prefix followed by the current item's
 * title. Each pause, resume and reset reports the index and playing flag to the optional
 * PlayerListener. setAdapter must be called before any control is used, because getCurrentContent
 * and the switch methods read the adapter's list.
 */
package com.telvalix.shrmt.android.ui.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.widget.listener.XVideoAllCallBack;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.home.adapter.RmShHomeRadioAdapter;

import java.util.List;

public class RmShHomeMediaPlayer extends StandardGSYVideoPlayer {

    protected PlayerListener playerListener;
    protected ImageButton mIvClickLast;
    protected ImageButton mIvClickNext;
    protected ImageButton mIvClickStartPlay;
    protected ImageButton mIvClickPausePlay;
    private TextView mTvDeviceName;
    /**
     * Index into the adapter's list; getCurrentContent treats any value outside 0 to size-1 as no
     * item.
     */
    private int mPlayPosition = 0;

    private RmShHomeRadioAdapter mAdapter;

    public void setAdapter(RmShHomeRadioAdapter adapter) {
        mAdapter = adapter;
    }

    public RmShHomeMediaPlayer(Context context) {
        super(context);

    }

    public RmShHomeMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void init(Context context) {
        super.init(context);
        mIvClickLast = findViewById(R.id.iv_click_last);
        mIvClickNext = findViewById(R.id.iv_click_next);
        mIvClickStartPlay = findViewById(R.id.iv_click_start_play);
        mIvClickPausePlay = findViewById(R.id.iv_click_pause_play);
        mTvDeviceName = findViewById(R.id.tv_device_name);
        mTvDeviceName.setSelected(true);
        //音频焦点冲突时是否释放
        setReleaseWhenLossAudio(false);
        initClickListener();
        notifyPlayingChanged(mPlayPosition, false);
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void initClickListener() {
        mIvClickLast.setOnClickListener(view -> {
            switchLast();
        });
        mIvClickNext.setOnClickListener(view -> {
            switchNext();
        });
        mIvClickStartPlay.setOnClickListener(view -> {
            // A paused item resumes where it stopped; any other state restarts the current item
            // from its URL through startPlay.
            if (getCurrentState() == CURRENT_STATE_PAUSE) {
                setTextState("正在收听...  %s");
                resumePlay();
            } else {
                startPlay();
            }
        });

        mIvClickPausePlay.setOnClickListener(view -> {
            setTextState("暂停播放...  %s");
            pausePlay();
        });

        setVideoAllCallBack(new XVideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                setTextState("正在加载...  %s");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                setTextState("正在收听...  %s");
            }

            // Completion advances to the next item, wrapping to index 0 after the last one.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                switchNext();
            }
        });
    }


    public Content getCurrentContent() {
        List<Content> items = mAdapter.getListData();
        // An out-of-range index, such as one left after the list shrank, yields null, so
        // setTextState leaves the text unchanged and startPlay plays nothing.
        if (mPlayPosition < 0 || mPlayPosition >= items.size()) {
            return null;
        }
        return items.get(mPlayPosition);
    }



    private void setTextState(String format) {
        Content content = getCurrentContent();
        if (content != null) {
            mTvDeviceName.setText(String.format(format, content.getTitle()));
        }
    }

    private void switchNext() {
        pausePlay();
        int size = mAdapter.getListData().size();
        if (size == 0) {
            mPlayPosition = 0;
        } else {
            // With 3 items, index 2 steps to (2+1)%3 = 0; an empty list resets the index to 0, and
            // startPlay then finds no content and does nothing.
            mPlayPosition = (mPlayPosition + 1) % size;
        }
        startPlay();
    }

    private void switchLast() {
        pausePlay();
        int size = mAdapter.getListData().size();
        if (size == 0) {
            mPlayPosition = 0;
        } else {
            // Adding size before the modulo keeps the result non-negative: with 3 items, index 0
            // goes to (0-1+3)%3 = 2.
            mPlayPosition = (mPlayPosition - 1 + size) % size;
        }
        startPlay();
    }

    public void pausePlay() {
        updateStatusButton(false);
        notifyPlayingChanged(mPlayPosition, false);
        onVideoPause();
    }


    public void resumePlay() {
        updateStatusButton(true);
        notifyPlayingChanged(mPlayPosition,true);
        onVideoResume();
    }


    public void startPlay() {
        String url = "";
        Content content = getCurrentContent();
        if (content != null) {
            url = content.getVideoUrl(0);
        }
        // Only a non-blank URL starts anything; the buttons and listener are switched to playing
        // first, then the player is reset, tagged with this class name and set up with the URL
        // before startPlayLogic runs.
        if (StringUtils.isNotBlank(url)) {
            this.resumePlay();
            onVideoReset();
            setPlayTag(RmShHomeMediaPlayer.class.getSimpleName());
            setUp(url, true, null);
            startPlayLogic();
        }
    }

    @Override
    public void setPlayPosition(int position) {
        // Selecting the current index while the player has left its normal state toggles playback:
        // playing pauses, paused resumes, and any other state restarts. For example, tapping row 2
        // a second time pauses it.
        if (mPlayPosition == position && getCurrentState() != CURRENT_STATE_NORMAL && getCurrentState() != -1) {
            if (getCurrentState() == CURRENT_STATE_PLAYING) {
                setTextState("暂停播放...  %s");
                pausePlay();
            } else if (getCurrentState() == CURRENT_STATE_PAUSE) {
                setTextState("正在收听...  %s");
                resumePlay();
            } else {
                // An empty format clears the status text, since formatting "" always yields an
                // empty string.
                setTextState("");
                startPlay();
            }
        } else {
            // A different index, or an idle player, first pauses and reports the old index as
            // stopped, then moves to the new index and starts it.
            pausePlay();
            mPlayPosition = position;
            startPlay();
        }
    }

    public void updateStatusButton(boolean isPlay){
        if (isPlay) {
            mIvClickStartPlay.setVisibility(View.GONE);
            mIvClickPausePlay.setVisibility(View.VISIBLE);
        } else {
            mIvClickStartPlay.setVisibility(View.VISIBLE);
            mIvClickPausePlay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getPlayPosition() {
        return mPlayPosition;
    }


    /**
     * Resets the player to its initial state: playback is released, the start button is shown, the
     * index returns to 0, mOriginUrl is cleared, and index 0 is reported as not playing.
     */
    public void initialState() {
        // 释放资源
        release();
        updateStatusButton(false);
        mPlayPosition = 0;
        mOriginUrl = null;
        notifyPlayingChanged(mPlayPosition, false);
    }

    private void notifyPlayingChanged(int position, boolean isPlaying) {
        if (playerListener != null) {
            playerListener.onPlayingChanged(position, isPlaying);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_item_home_media_player;
    }

    public interface PlayerListener {
        void onPlayingChanged(int position, boolean isPlaying);
    }

}

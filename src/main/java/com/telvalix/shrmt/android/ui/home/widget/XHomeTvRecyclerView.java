/*
 * A RecyclerView for home video rows. When a row is detached from the window, it stops that row's
 * RmShHomeAvVideo, which releases the player and restores the cover image. onDestroy stops the
 * held player, if there is one, and then releases all GSY video players.
 */
package com.telvalix.shrmt.android.ui.home.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.telvalix.shrmt.R;

public class XHomeTvRecyclerView extends RecyclerView {

    private RmShHomeAvVideo mRmShHomeAvVideo;
    private boolean isLoadMore;

    public XHomeTvRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public XHomeTvRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XHomeTvRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Finds the player by the homeTvVideo id inside the detached row; rows without
                // that view are ignored.
                RmShHomeAvVideo rmShHomeAvVideo = view.findViewById(R.id.homeTvVideo);
                if (rmShHomeAvVideo != null) {
                    rmShHomeAvVideo.stopPlaying();
                }
            }
        });
    }

    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void stopPlaying(){
        if (mRmShHomeAvVideo != null ){
            mRmShHomeAvVideo.resumePlay();
        }
    }

    public void onDestroy() {
        stopPlaying();
        GSYVideoManager.releaseAllVideos();
    }
}

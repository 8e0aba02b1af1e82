/*
 * Binds each Content item to a home-screen video row. A RmShHomeAvVideo player is configured from
 * a Video built out of the item's first video resource and its cover image, and text views show
 * the title, play count, release date, likes and comments. Every bound player shares the single
 * mXVideoAllCallBack, which records in mRmShHomeAvVideo the player whose start icon was clicked.
 * The host is expected to call onPause and onDestroy from its own lifecycle so that this recorded
 * player is stopped or released, and onDestroy also releases all videos held by GSYVideoManager.
 */
package com.telvalix.shrmt.android.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.entity.Content;
import com.telvalix.common.entity.ContentResource;
import com.telvalix.common.entity.Video;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.blankj.TimeUtils;
import com.telvalix.common.widget.listener.XVideoAllCallBack;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.widget.AvListVideo;
import com.telvalix.shrmt.android.ui.home.widget.RmShHomeAvVideo;

import java.text.SimpleDateFormat;
import java.util.List;

public class RmShHomeAvAdapter extends BaseRecyclerAdapter<Content> {

    /**
     * Last player whose start icon was clicked, set only by mXVideoAllCallBack; it stays null
     * until the first click, and onPause and onDestroy skip it while it is null.
     */
    private RmShHomeAvVideo mRmShHomeAvVideo;

    public RmShHomeAvAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_item_home_av;
    }

    @Override
    public void bindViewHolder(BaseRecyclerHolder holder, int position) {
        Content item = mListData.get(position);
        RmShHomeAvVideo videoView = (RmShHomeAvVideo) holder.getView(R.id.homeTvVideo);
        List<ContentResource> videoList = item.getVideoList();

        Video video = new Video();
        String titleImageUrl = item.getTitleImageUrl();

        if (!CollectionUtils.isEmpty(videoList)) {
            video.setVideoUrl(videoList.get(0).getUrl());
        }

        // Cover image choice: a non-empty title image wins; otherwise the first video URL gets
        // "?vframe/png/offset/1" appended, so "x.mp4" becomes "x.mp4?vframe/png/offset/1". With
        // neither a title image nor a video, no image URL is set.
        if (TextUtils.isEmpty(titleImageUrl)) {
            if (!CollectionUtils.isEmpty(videoList)) {
                video.setVideoImgUrl(String.format("%s?vframe/png/offset/1", videoList.get(0).getUrl()));
            }
        } else {
            video.setVideoImgUrl(titleImageUrl);
        }

        video.setPosition(position);
        video.setTAG(TAG);

        videoView.setParameter(TAG, position, video.getVideoImgUrl(), video.getVideoUrl());
        videoView.setTag(video);
        // Every row gets the same callback instance, so whichever player's start icon is clicked
        // last becomes mRmShHomeAvVideo.
        videoView.setVideoAllCallBack(mXVideoAllCallBack);

        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_play_count = (TextView) holder.getView(R.id.tv_play_count);
        TextView tv_duration = (TextView) holder.getView(R.id.tv_duration);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        TextView tv_good = (TextView) holder.getView(R.id.tv_good);
        TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);

        tv_title.setText(getValue(item.getTitle()));
        tv_play_count.setText(String.valueOf(item.getReadCount()));
        tv_duration.setVisibility(View.GONE);
        // The release date is formatted with the yyyy-MM-dd pattern, then passed through getValue
        // like the title.
        tv_time.setText(getValue(TimeUtils.date2String(item.getReleaseDate(), new SimpleDateFormat("yyyy-MM-dd"))));

        tv_good.setText(String.valueOf(item.getGoodCount()));
        tv_comment.setText(String.valueOf(item.getCommentCount()));


    }

    /**
     * Takes the player from objects[1] on start-icon clicks, and only when it is an RmShHomeAvVideo.
     * Argument arrays shorter than two are ignored.
     */
    public XVideoAllCallBack mXVideoAllCallBack = new XVideoAllCallBack() {
        @Override
        public void onClickStartIcon(String url, Object... objects) {
            if (objects != null && objects.length > 1) {
                Object object = objects[1];
                if (object instanceof RmShHomeAvVideo) {
                    mRmShHomeAvVideo = (RmShHomeAvVideo) object;
                }
            }
        }
    };

    public RmShHomeAvVideo getRmShHomeAvVideo() {
        return mRmShHomeAvVideo;
    }

    public void onPause() {
        if (mRmShHomeAvVideo != null) {
            mRmShHomeAvVideo.stopPlaying();
        }
    }

    /**
     * Releases the recorded player first, then releases all videos through GSYVideoManager whether
     * or not a player was recorded.
     */
    public void onDestroy() {
        if (mRmShHomeAvVideo != null) {
            mRmShHomeAvVideo.release();
        }
        GSYVideoManager.releaseAllVideos();
    }

}

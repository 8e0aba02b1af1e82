/*
 * Shows one video channel's content as a scrolling list of inline players, with pull-to-refresh
 * and load-more. The channel arrives in a serialized BundleData argument and is read in initData;
 * initPresenter then uses it to request the first page. Fetched pages are appended to the adapter.
 * A row click opens the detail screen and records history. The adapter's player callback remembers
 * the last player whose start icon was clicked, so the fragment can stop it on pause, when hidden,
 * or when a PAUSE_VIDEO_KEY event arrives.
 */
package com.telvalix.shrmt.android.ui.av;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.android.base.BaseBundleData;
import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.android.base.BaseRefreshFragment;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.entity.Content;
import com.telvalix.common.entity.ContentResource;
import com.telvalix.common.entity.Video;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.HistoryUtils;
import com.telvalix.common.utils.eventbus.LiveEventBusData;
import com.telvalix.common.utils.eventbus.LiveEventBusUtils;
import com.telvalix.common.widget.listener.XVideoAllCallBack;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.widget.AvListVideo;
import com.telvalix.shrmt.android.ui.main.IAutoRefresh;

import java.util.List;

public class RmShAvContentFragment extends BaseRefreshFragment implements IRmShAvView, IAutoRefresh {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Read from the arguments in initData. initPresenter and onRefreshLoadMore both dereference
     * its channel, so it must be set before either runs.
     */
    protected BundleData mBundleData;
    protected RmShAvPresenter mPresenter;
    protected RecyclerViewAdapter mAdapter;
    /**
     * The player most recently started from this list, or null if none has been. It is shared
     * between the adapter callback, which sets it, and stopPlaying.
     */
    protected AvListVideo mAvListVideo;

    public static RmShAvContentFragment newInstance(Channel channel) {
        RmShAvContentFragment fragment = new RmShAvContentFragment();
        Bundle args = new Bundle();
        // initData casts getBundleData() to BundleData, so the argument stored here must be a
        // BundleData holding the channel.
        args.putSerializable("BASE_BUNDLE_DATA", new BundleData(channel));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Stops playback when the page becomes invisible, for example when swiped away in a pager,
        // so the hidden tab does not keep playing.
        if (!isVisibleToUser) {
            stopPlaying();
        }
    }

    @Override
    public void initData() {
        super.initData();

        mBundleData = (BundleData) getBundleData();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        mAdapter = new RecyclerViewAdapter(getActivity());
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        setOnRefreshListener(mSmartRefreshLayout);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RmShAvPresenter(this);
        // Loading starts here rather than in initRequest, which is empty. This call needs the
        // presenter to exist first.
        mPresenter.requestContentList(mBundleData.getChannel().getId(), startPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_fragment_home_channel_content;
    }

    @Override
    public void initRequest() {

    }

    @Override
    protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {
        // Refresh and load-more issue the same call. Which page is fetched depends only on
        // startPage as it stands when called.
        mPresenter.requestContentList(mBundleData.getChannel().getId(), startPage);
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        RmShAvVideoDetailsActivity.startRmShAvVideoDetailsActivity(getActivity(), (Content) data);
        // Opens details and then saves the item to history under the "video" type. The data is
        // cast to Content, so every list item must be one.
        HistoryUtils.saveHistory((Content) data, "video");
    }

    /**
     * @apiNote jetpack LiveData使用
     */
    @Override
    public void initLiveEventBus() {
        // Any post on this key stops the current player, whatever its payload.
        LiveEventBusUtils.registerLiveEventBus("PAUSE_VIDEO_KEY", new Observer<LiveEventBusData>() {
            @Override
            public void onChanged(@Nullable LiveEventBusData liveEventBusData) {
                stopPlaying();
            }
        });
    }

    @Override
    public void onContentListArrived(List<Content> contentList) {
        // Loading is ended before the items are added, and the presenter delivers empty pages too.
        // So a refresh or load-more that returns nothing still finishes its indicator.
        finishLoading(mSmartRefreshLayout, mAdapter);
        mAdapter.addListData(contentList);
    }

    @Override
    public void autoRefresh() {
        autoRefresh(mRecyclerView, mSmartRefreshLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlaying();
    }

    public void stopPlaying(){
        // Null until a start icon has been clicked in this list.
        if (mAvListVideo != null) mAvListVideo.stopPlaying();
    }

    public static class BundleData extends BaseBundleData {

        private Channel channel;

        BundleData(Channel channel) {
            this.channel = channel;
        }

        public Channel getChannel() {
            return channel;
        }

        public void setChannel(Channel channel) {
            this.channel = channel;
        }
    }

    private class RecyclerViewAdapter extends BaseRecyclerAdapter<Content> {
        private RecyclerViewAdapter(Context context) {
            super(context);
        }

        /**
         * The player instance is expected as the second vararg. With fewer than two arguments, or
         * a non-AvListVideo there, mAvListVideo is left unchanged.
         */
        public XVideoAllCallBack mXVideoAllCallBack = new XVideoAllCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                if (objects != null && objects.length > 1) {
                    Object arg = objects[1];
                    if (arg instanceof AvListVideo) {
                        mAvListVideo = (AvListVideo) arg;
                    }
                }
            }
        };

        @Override
        public void bindViewHolder(BaseRecyclerHolder holder, int position) {
            // Each row gets a Video descriptor built from the item's first video resource and
            // title image. That descriptor is handed to the row's AvListVideo and stored as its
            // view tag.
            Content bean = mListData.get(position);

            AvListVideo listVideo = holder.getView(R.id.avListVideo);
            List<ContentResource> videoList = bean.getVideoList();
            List<ContentResource> imageList = bean.getImageList();

            String url;
            Video video = new Video();
            String titleImageUrl = bean.getTitleImageUrl();
            // Only the first video resource is played; extra entries are ignored. imageList is
            // read but not used when building the row.
            if (!CollectionUtils.isEmpty(videoList)) {
                url = videoList.get(0).getUrl();
                video.setVideoUrl(url);
            }

            // The title image wins as the cover. Without one, the cover is a frame taken from the
            // first video: a video URL u gives u?vframe/png/offset/1. With neither a title image
            // nor a video, no cover URL is set.
            if (TextUtils.isEmpty(titleImageUrl)) {
                if (!CollectionUtils.isEmpty(videoList)) {
                    url = String.format("%s?vframe/png/offset/1", videoList.get(0).getUrl());
                    video.setVideoImgUrl(url);
                }
            } else {
                video.setVideoImgUrl(titleImageUrl);
            }

            video.setPosition(position);
            video.setTAG(TAG);
            // The player gets the fragment TAG and position along with the cover and video URLs.
            // It also keeps the same callback instance, so every row reports to one shared
            // mXVideoAllCallBack.
            listVideo.setParameter(TAG, position, video.getVideoImgUrl(), video.getVideoUrl());
            listVideo.setTag(video);
            listVideo.setVideoAllCallBack(mXVideoAllCallBack);

            TextView tvTitle = holder.getView(R.id.tv_title);
            tvTitle.setText(bean.getTitle());

            TextView tvPlayCount = holder.getView(R.id.tv_play_count);
            tvPlayCount.setText(String.valueOf(bean.getReadCount()));

            TextView tvTime = holder.getView(R.id.tv_time);
            // Visibility is forced on every bind, so these views are always shown regardless of
            // the layout's initial state.
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(bean.getDisplayDate());

            TextView tvGood = holder.getView(R.id.tv_good);
            tvGood.setVisibility(View.VISIBLE);
            tvGood.setText(String.valueOf(bean.getGoodCount()));

            TextView tvComment = holder.getView(R.id.tv_comment);
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(String.valueOf(bean.getCommentCount()));
        }

        @Override
        public int getLayoutId() {
            return R.layout.rmsh_item_av_video;
        }
    }
}

/*
 * Shows one video content item handed in through BundleData. initView fills the player and text
 * views from that Content, then initRequest asks RmShAvPresenter for the collection state, the
 * first comment page and the dashboard counts. The presenter answers through the IRmShAvView
 * callbacks below, which append comments, refresh counts and flip the like and collection buttons.
 * Each button's tag holds the type value to send on the next click, and each success callback
 * swaps the icon and the tag together, so the two stay paired. Pressing the player's start icon
 * adds a read count, and that success triggers a fresh dashboard request.
 */
package com.telvalix.shrmt.android.ui.av;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.umeng.baen.ShareBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.android.base.BaseBundleData;
import com.telvalix.common.android.base.BaseRefreshActivity;
import com.telvalix.common.entity.AccountComment;
import com.telvalix.common.entity.Content;
import com.telvalix.common.entity.ContentResource;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.blankj.KeyboardUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.utils.blankj.TimeUtils;
import com.telvalix.common.utils.eventbus.LiveEventBusData;
import com.telvalix.common.utils.eventbus.LiveEventBusUtils;
import com.telvalix.common.widget.dialog.ShareDialog;
import com.telvalix.common.widget.listener.XVideoAllCallBack;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.adapter.RmShAvCommentAdapter;
import com.telvalix.shrmt.android.ui.av.widget.AvDetailsVideo;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 音视频内容详情 - 视频
 */
public class RmShAvVideoDetailsActivity extends BaseRefreshActivity implements IRmShAvView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.avDetailsVideo)
    AvDetailsVideo mAvDetailsVideo;

    @BindView(R.id.tv_date_time)
    TextView mTvDateTime;

    @BindView(R.id.tv_play_cnt)
    TextView mTvPlayCnt;

    @BindView(R.id.tv_comment_cnt)
    TextView mTvCommentCnt;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.llyt_comment)
    LinearLayout mllytComment;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.btn_click_like)
    ImageButton mBtnClickLike;

    @BindView(R.id.btn_click_sc)
    ImageButton mBtnClickSc;

    @BindView(R.id.et_comment)
    EditText mEtComment;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set in initData from the base class's bundle data; every presenter request below reads the
     * content id from it.
     */
    private BundleData mBundleData;
    private RmShAvPresenter mPresenter;
    /**
     * Created in initView; onCommentListArrived appends each page to it, and onCommentLikeSuccess
     * edits one item in place and redraws.
     */
    private RmShAvCommentAdapter mCommentAdapter;

    //当前视频链接地址
    private String mVideoUrl;

    //当前操作的评论数据
    private AccountComment mAccountComment;

    @Override
    protected void onPause() {
        super.onPause();
        mAvDetailsVideo.pauseVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAvDetailsVideo.onDestroy();
    }

    @Override
    public StatusBarType getStatusBarType() {
        return StatusBarType.TRANSPARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_av_video_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Casts the base class's bundle data to this activity's BundleData, which
        // startRmShAvVideoDetailsActivity supplies.
        mBundleData = (BundleData) getBundleData();
    }

    @Override
    public boolean getStatusBarThemeMode() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        Content content = mBundleData.getContent();

        List<ContentResource> videoList = content.getVideoList();

        String titleImageUrl = content.getTitleImageUrl();

        // Only the first entry of the video list is played; an empty or missing list leaves
        // mVideoUrl null.
        if (!CollectionUtils.isEmpty(videoList)) {
            mVideoUrl = videoList.get(0).getUrl();
        }

        //没有标题图时获取视频第一帧，作为视频的预览图
        if (TextUtils.isEmpty(titleImageUrl) && !CollectionUtils.isEmpty(videoList)) {
            // Example: a first video URL of v.mp4 gives v.mp4?vframe/png/offset/1 as the image
            // URL; with no video the title image stays empty.
            titleImageUrl = String.format("%s?vframe/png/offset/1", videoList.get(0).getUrl());
        }

        //设置视频URL地址
        mAvDetailsVideo.setParameter(titleImageUrl, mVideoUrl, content.getTitle());
        mAvDetailsVideo.setVideoAllCallBack(mXVideoAllCallBack);

        mTvTitle.setText(getValue(content.getTitle()));
        // Only the date part of the release date is shown, in year-month-day form.
        mTvDateTime.setText(String.format("时间:%s", TimeUtils.date2String(content.getReleaseDate(), new SimpleDateFormat("yyyy-MM-dd"))));
        mTvPlayCnt.setText(String.format("播放量:%s", content.getReadCount()));
        // These counts come from the passed Content; onContentDashboardArrived later overwrites
        // them with fresh values.
        mTvCommentCnt.setText(String.format("%s 评论", content.getCommentCount()));
        mTvContent.setText(getValue(content.getSummary()));

        mCommentAdapter = new RmShAvCommentAdapter(this);
        mCommentAdapter.setOnItemClickListener(mOnItemClickListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCommentAdapter);

        // Hooks the refresh layout to the base class so pull-to-refresh and load-more gestures
        // reach onRefreshLoadMore.
        setOnRefreshListener(mSmartRefreshLayout);
        // The like tag starts as PRAISE_TYPE, so the first click requests a like; the collection
        // tag is set later by onCollectionSuccess(boolean).
        mBtnClickLike.setTag(FocusApi.PRAISE_TYPE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RmShAvPresenter(this);
    }

    @Override
    protected void initLiveEventBus() {
        // 注册用户登录成功后，查看当前文章是否已经收藏
        LiveEventBusUtils.registerLiveEventBus("LOGIN_SUCCESS", new Observer<LiveEventBusData>() {
            // Re-checks the collection state after a login so the collection icon and tag reflect
            // the signed-in account.
            @Override
            public void onChanged(@Nullable LiveEventBusData liveEventBusData) {
                // 判断当前文章是否已经收藏
                mPresenter.requestIsCollectionArticle(mBundleData.getContent().getId(), "2");
            }
        });
    }

    /**
     * Runs three independent requests whose results arrive through onCollectionSuccess(boolean),
     * onCommentListArrived and onContentDashboardArrived; the literal "2" is passed unchanged to
     * every collection, like and comment request in this class.
     */
    @Override
    protected void initRequest() {
        // 判断当前文章是否已经收藏
        mPresenter.requestIsCollectionArticle(mBundleData.getContent().getId(), "2");

        // 查询评论列表
        mPresenter.requestCommentsDetails(startPage, mBundleData.getContent().getId(), "2");

        // 请求内容仪表盘统计数据
        mPresenter.requestContentDashboard(mBundleData.getContent().getId());
    }

    /**
     * isRefresh is not read here; the page requested comes from the inherited startPage.
     */
    @Override
    protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {
        // 查询评论列表
        mPresenter.requestCommentsDetails(startPage, mBundleData.getContent().getId(), "2");
    }

    @Override
    protected void onItemClick(View itemView, int position, Object data) {

        // Only taps on a comment's like view act; the comment is kept in mAccountComment so
        // onCommentLikeSuccess can update that same item once the request succeeds.
        if (itemView.getId() == R.id.tv_good) {
            mAccountComment = (AccountComment) data;
            mPresenter.requestCommentsLike(mAccountComment.getId(), mAccountComment.getLikeType(), "2");
        }
    }

    /***
     * 点击视频播放监听
     */
    XVideoAllCallBack mXVideoAllCallBack = new XVideoAllCallBack() {
        // Each press of the start icon sends one read-count request; onAddReadCountSuccess then
        // reloads the dashboard so the play count shows the new total.
        @Override
        public void onClickStartIcon(String url, Object... objects) {
            // 增加浏览量（视频增加播放量和增加浏览量一致）
            mPresenter.requestAddReadCount(mBundleData.getContent().getId());
        }
    };

    /**
     * 点击退出当前页面
     */
    @OnClick(R.id.btn_click_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.bnt_click_share)
    void clickShare() {
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(mBundleData.getContent().getTitle());
        shareBean.setContent(mBundleData.getContent().getContent());
        shareBean.setUrl(mBundleData.getContent().getUrl());
        shareBean.setDrawableId(R.mipmap.rmsh_icon_share);
        shareBean.setShareType(ShareBean.SHARE_TYPE.Video);

        // The share link prefers the content's page URL and falls back to the first video URL when
        // that is blank.
        if (StringUtils.isNotBlank(mBundleData.getContent().getUrl())) {
            shareBean.setUrl(mBundleData.getContent().getUrl());
        } else {
            shareBean.setUrl(mVideoUrl);
        }
        shareBean.setVideoUrl(mVideoUrl);

        ShareDialog.newInstance().showShareDialog(thisActivity, shareBean);
    }

    /***
     * 点击收藏图标
     */
    @OnClick(R.id.btn_click_sc)
    void clickSc() {
        // Sends the tag value as the requested action; the tag is set by
        // onCollectionSuccess(boolean) after the collection check and swapped by
        // onCollectionSuccess().
        mPresenter.requestCollectionCancelArticle(mBundleData.getContent().getId(), (String) mBtnClickSc.getTag(), "2");
    }

    /***
     * 点击点赞图标
     */
    @OnClick(R.id.btn_click_like)
    void clickLike() {
        // Sends the like button's tag as the action; onLikeSuccess swaps it once the request
        // succeeds.
        mPresenter.requestLikeCancelArticle(mBundleData.getContent().getId(), (String) mBtnClickLike.getTag(), "2");
    }

    /***
     * 点击发表评论
     */
    @OnClick(R.id.tv_click_publish)
    void clickComment() {
        mPresenter.requestAddComments(mBundleData.getContent().getId(), "2", mEtComment.getText().toString().trim());

        KeyboardUtils.hideSoftInput(thisActivity); // 隐藏输入框
    }

    @Override
    public void onCommentListArrived(List<AccountComment> accountCommentList) {
        // Ends the refresh or load-more animation before adding data, and reveals the comment
        // section once a page arrives.
        finishLoading(mSmartRefreshLayout, mCommentAdapter);

        mllytComment.setVisibility(View.VISIBLE);

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);

        mCommentAdapter.addListData(accountCommentList);
    }

    @Override
    public void onLikeSuccess() {
        // The tag holds what was just sent: PRAISE_TYPE means a like succeeded, so the icon turns
        // selected and the tag becomes PRAISE_TYPE_CANCEL for the next click; any other value
        // means a cancel, giving the unchecked icon and PRAISE_TYPE.
        String likeType = (String) mBtnClickLike.getTag();
        String stateMsg = FocusApi.PRAISE_TYPE.equals(likeType) ? "点赞成功" : "点赞取消";
        showLongToast(stateMsg);
        int iconResId = FocusApi.PRAISE_TYPE.equals(likeType) ? R.drawable.common_icon_zan_selection : R.drawable.common_icon_zan_unchecked;
        likeType = FocusApi.PRAISE_TYPE.equals(likeType) ? FocusApi.PRAISE_TYPE_CANCEL : FocusApi.PRAISE_TYPE;
        mBtnClickLike.setImageResource(iconResId);
        mBtnClickLike.setTag(likeType);
    }

    @Override
    public void onCommentLikeSuccess() {
        // Updates the comment stored by onItemClick, whose like type is the action just sent.
        // Example: type PRAISE_TYPE with count 5 becomes count 6 and type PRAISE_TYPE_CANCEL; any
        // other type with count 5 becomes count 4 and PRAISE_TYPE. The whole list is then redrawn.
        String likeType = mAccountComment.getLikeType();
        Integer likeCount = mAccountComment.getLikeCount();
        likeCount = FocusApi.PRAISE_TYPE.equals(likeType) ? likeCount + 1 : likeCount - 1;
        String stateMsg = FocusApi.PRAISE_TYPE.equals(likeType) ? "点赞成功" : "点赞取消";
        showLongToast(stateMsg);
        likeType = FocusApi.PRAISE_TYPE.equals(likeType) ? FocusApi.PRAISE_TYPE_CANCEL : FocusApi.PRAISE_TYPE;
        mAccountComment.setLikeCount(likeCount);
        mAccountComment.setLikeType(likeType);
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectionSuccess(boolean collection) {
        // Sets the state from the check result rather than toggling: already collected shows the
        // selected icon with a tag of COLLECTION_TYPE_CANCEL, so the next click cancels; not
        // collected shows the unchecked icon with COLLECTION_TYPE.
        String collectionType = collection ? FocusApi.COLLECTION_TYPE_CANCEL : FocusApi.COLLECTION_TYPE;
        int iconResId = collection ? R.drawable.common_icon_sc_selection : R.drawable.common_icon_sc_unchecked;
        mBtnClickSc.setImageResource(iconResId);
        mBtnClickSc.setTag(collectionType);
    }

    @Override
    public void onCollectionSuccess() {
        // Toggles after a collect or cancel succeeds: a tag of COLLECTION_TYPE means the item was
        // just collected, so the icon turns selected and the tag becomes COLLECTION_TYPE_CANCEL;
        // otherwise the reverse.
        String collectionType = (String) mBtnClickSc.getTag();
        String stateMsg = FocusApi.COLLECTION_TYPE.equals(collectionType) ? "收藏成功" : "取消收藏";
        showLongToast(stateMsg);
        int iconResId = FocusApi.COLLECTION_TYPE.equals(collectionType) ? R.drawable.common_icon_sc_selection : R.drawable.common_icon_sc_unchecked;
        collectionType = FocusApi.COLLECTION_TYPE.equals(collectionType) ? FocusApi.COLLECTION_TYPE_CANCEL : FocusApi.COLLECTION_TYPE;
        mBtnClickSc.setImageResource(iconResId);
        mBtnClickSc.setTag(collectionType);
    }

    @Override
    public void onAddReadCountSuccess() {
        // 请求内容仪表盘统计数据
        mPresenter.requestContentDashboard(mBundleData.getContent().getId());
    }

    @Override
    public void onContentDashboardArrived(Content content) {
        // Replaces the counts shown in initView with the dashboard values, using the same formats.
        mTvPlayCnt.setText(String.format("播放量:%s", content.getReadCount()));
        mTvCommentCnt.setText(String.format("%s 评论", content.getCommentCount()));
    }

    /**
     * 初始化当前页面所需数据
     */
    public static class BundleData extends BaseBundleData {

        /**
         * The content whose id, title, text and URLs drive every view and request on this page;
         * initView reads it without a null check.
         */
        private Content mContent;

        public BundleData() {

        }

        public Content getContent() {
            return mContent;
        }

        public void setContent(Content content) {
            mContent = content;
        }
    }

    /**
     * Wraps the item in a BundleData and starts the activity with it, so initData finds a Content
     * to read.
     */
    public static void startRmShAvVideoDetailsActivity(Activity activity, Content item) {
        BundleData bundleData = new BundleData();
        bundleData.setContent(item);

        ActivityUtils.startActivity(activity, RmShAvVideoDetailsActivity.class, bundleData);
    }

}

/*
 * Renders a mixed news feed where each Content item's display type picks both the row layout and
 * the binder: 0 title only, 1 small image, 2 large image, 3 multi-image, 4 video. getItemViewType
 * reads the type from the item, onCreateViewHolder inflates the matching layout, and
 * bindViewHolder calls getItemViewType again to dispatch to one private bind method. Text rows
 * share the same fields: title, display date, read count and comment count. Image rows load their
 * pictures through setImageInRound with the default large logo id.
 */
package com.telvalix.shrmt.android.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.config.Config;
import com.telvalix.common.entity.Content;
import com.telvalix.common.entity.ContentResource;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.widget.listener.XVideoAllCallBack;
import com.telvalix.shrmt.R;

import java.util.List;

/**
 * 新闻内容适配器
 */
public class RmShHomeContentAdapter extends BaseRecyclerAdapter<Content> {

    /**
     * Layouts are chosen per view type in onCreateViewHolder below, so no single layout id is
     * given here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    public RmShHomeContentAdapter(Context context) {
        super(context);
    }

    /**
     * The display type comes straight from the item, so the same value drives both inflation and
     * binding for a position; types outside 0 to 4 fall to the default branch in both switches.
     */
    @Override
    public int getItemViewType(int position) {
        return mListData.get(position).getDisplayType();
    }

    /**
     * Each case inflates with attachToRoot false, so the RecyclerView attaches the row itself
     * while the layout params still come from the parent.
     */
    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.rmsh_item_home_channel_content_wutu, parent, false));
            case 1:
                return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.rmsh_item_home_channel_content_xiaotu, parent, false));
            case 2:
                return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.rmsh_item_home_channel_content_datu_1, parent, false));
            case 3:
                return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.rmsh_item_home_channel_content_duotu, parent, false));
            case 4:
                return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.rmsh_item_home_layout_channel_content_video, parent, false));
            // Unknown types reuse the small-image layout, but bindViewHolder's default branch
            // binds nothing, so such rows show only what the layout itself contains.
            default:
                return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(R.layout.rmsh_item_home_channel_content_xiaotu, parent, false));
        }
    }

    @Override
    public void bindViewHolder(BaseRecyclerHolder holder, int position) {
        // The type is recomputed from the item rather than read from the holder; it matches the
        // inflated layout as long as the item at this position has kept its display type since
        // inflation.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                bindTitleContent(holder, position);
                break;
            case 1:
                bindSmallImageContent(holder, position);
                break;
            case 2:
                bindLargeImageContent(holder,  position);
                break;
            case 3:
                bindThreeImageContent(holder, position);
                break;
            case 4:
                bindVideoContent(holder,  position);
                break;
            default:
                break;
        }
    }

    /**
     * 文字标题
     *
     * @param holder
     * @param position
     */
    private void bindTitleContent(BaseRecyclerHolder holder, int position) {
        // Title-only rows set four text fields and load no images.
        Content data = mListData.get(position);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        tv_title.setText(data.getTitle());
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        tv_time.setText(data.getDisplayDate());
        TextView tv_read_num = (TextView) holder.getView(R.id.tv_read_num);
        tv_read_num.setText(String.valueOf(data.getReadCount()));
        TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
        tv_comment.setText(String.valueOf(data.getCommentCount()));
    }

    /**
     * 小图
     *
     * @param holder
     * @param position
     */
    private void bindSmallImageContent(BaseRecyclerHolder holder, int position) {
        Content data = mListData.get(position);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        tv_title.setText(data.getTitle());
        ImageView iv_xiaotu = (ImageView) holder.getView(R.id.iv_xiaotu);
        iv_xiaotu.setVisibility(View.GONE);
        // No image load is started for a blank title image URL; the third argument is the default
        // large logo id.
        if (StringUtils.isNotBlank(data.getTitleImageUrl())) {
            setImageInRound(iv_xiaotu, data.getTitleImageUrl(), Config.getDefaultLargeLogoId());
        }
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        tv_time.setText(data.getDisplayDate());
        TextView tv_read_num = (TextView) holder.getView(R.id.tv_read_num);
        tv_read_num.setText(String.valueOf(data.getReadCount()));
        TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
        tv_comment.setText(String.valueOf(data.getCommentCount()));

    }

    /**
     * 大图
     *
     * @param holder
     * @param position
     */
    private void bindLargeImageContent(BaseRecyclerHolder holder, int position) {
        Content data = mListData.get(position);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        tv_title.setText(data.getTitle());
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        tv_time.setText(data.getDisplayDate());
        TextView tv_read_num = (TextView) holder.getView(R.id.tv_read_num);
        tv_read_num.setText(String.valueOf(data.getReadCount()));
        TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
        tv_comment.setText(String.valueOf(data.getCommentCount()));
        ImageView iv_da_tu = (ImageView) holder.getView(R.id.iv_da_tu);
        iv_da_tu.setVisibility(View.GONE);
        // Same rule as the small image: the load runs only when the title image URL is not blank.
        if (StringUtils.isNotBlank(data.getTitleImageUrl())) {
            setImageInRound(iv_da_tu, data.getTitleImageUrl(), Config.getDefaultLargeLogoId());
        }

    }

    /**
     * 多图
     *
     * @param holder
     * @param position
     */
    private void bindThreeImageContent(BaseRecyclerHolder holder, int position) {
        Content data = mListData.get(position);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        tv_title.setText(data.getTitle());
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        tv_time.setText(data.getDisplayDate());
        TextView tv_read_num = (TextView) holder.getView(R.id.tv_read_num);
        tv_read_num.setText(String.valueOf(data.getReadCount()));
        TextView tv_comment = (TextView) holder.getView(R.id.tv_comment);
        tv_comment.setText(String.valueOf(data.getCommentCount()));
        List<ContentResource> imageList = data.getImageList();

        // Fills up to three slots in list order, one per size check: a list of two images loads
        // slots 1 and 2 and leaves slot 3 untouched, and images past the third are ignored. An
        // empty list loads nothing.
        if (CollectionUtils.isNotEmpty(imageList)) {
            if (imageList.size() > 0) {
                ImageView iv_duotu_1 = (ImageView) holder.getView(R.id.iv_duotu_1);
                iv_duotu_1.setVisibility(View.GONE);
                setImageInRound(iv_duotu_1, imageList.get(0).getUrl(), Config.getDefaultLargeLogoId());
            }
            if (imageList.size() > 1) {
                ImageView iv_duotu_2 = (ImageView) holder.getView(R.id.iv_duotu_2);
                iv_duotu_2.setVisibility(View.GONE);
                setImageInRound(iv_duotu_2, imageList.get(1).getUrl(), Config.getDefaultLargeLogoId());
            }
            if (imageList.size() > 2) {
                ImageView iv_duotu_3 = (ImageView) holder.getView(R.id.iv_duotu_3);
                iv_duotu_3.setVisibility(View.GONE);
                setImageInRound(iv_duotu_3, imageList.get(2).getUrl(), Config.getDefaultLargeLogoId());
            }
        }
    }

    /**
     * 视频
     *
     * @param holder
     * @param position
     */
    private void bindVideoContent(BaseRecyclerHolder holder, int position) {
        Content data = mListData.get(position);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        List<ContentResource> videoList = data.getVideoList();
        // Video rows bind only the title text and force it visible.
        title.setVisibility(View.VISIBLE);
        title.setText(data.getTitle());
        if (CollectionUtils.isNotEmpty(videoList)) {
            ContentResource contentResource = videoList.get(0);
        }
    }

    /**
     * Routes start-icon, stop and resume clicks alike into setVideo, passing the callback
     * arguments through unchanged.
     */
    public class MyVideoAllCallBack extends XVideoAllCallBack {
        @Override
        public void onClickStartIcon(String url, Object... objects) {
            setVideo(objects);
        }

        @Override
        public void onClickStop(String url, Object... objects) {
            setVideo(objects);
        }

        @Override
        public void onClickResume(String url, Object... objects) {
            setVideo(objects);
        }

        /**
         * Reads objects[1] only when the array is non-null and has at least two entries, so
         * shorter argument lists are ignored.
         */
        void setVideo(Object[] objects) {
            if (objects != null && objects.length > 1) {
                Object object = objects[1];
            }
        }
    }
}

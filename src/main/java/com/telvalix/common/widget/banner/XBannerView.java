/*
 * Displays a list of BannerBean pages in a carousel built on MZBannerView, styled from XML
 * attributes. Each constructor calls init, which reads the title, rounded-corner, margin,
 * corner-size and scale-type settings into fields. BannerViewHolder later reads those fields when
 * each page view is created and bound. setPages hides the view for an empty list; otherwise it
 * wires a click listener, a holder creator and the delay, then loops and starts only when there
 * are two or more pages. Each bound page carries its BannerBean as a tag, which the click listener
 * reads back to report the item through OnBannerListener.
 */
package com.telvalix.common.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvalix.common.R;
import com.telvalix.common.config.Config;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.GlideUtils;
import com.telvalix.common.widget.banner.holder.XHolderCreator;
import com.telvalix.common.widget.banner.holder.XViewHolder;

import java.util.List;

public class XBannerView extends MZBannerView<BannerBean> {

    /**
     * Receives page clicks; it may stay null, in which case clicks are ignored.
     */
    private OnBannerListener mOnBannerListener;

    private boolean mXBannerIsShowTitle;
    private boolean mXBannerIsFillet;
    private int mXBannerImgMargin;
    private int mxBannerFilletSize;
    /**
     * Raw integer from xBannerScaleType, compared in init against ImageView.ScaleType ordinals to
     * pick mScaleType.
     */
    private int mXBannerScaleType;
    private ImageView.ScaleType mScaleType ;

    public XBannerView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public XBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public XBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called by every constructor after super. attrs is null from the one-argument constructor, so
     * each attribute takes its default: no title, no rounded corners, zero margin and a corner
     * size of 5 pixels.
     */
    public void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MZBannerView);
        mXBannerScaleType = typedArray.getInt(R.styleable.MZBannerView_xBannerScaleType, IndicatorAlign.CENTER.ordinal());
        mXBannerIsShowTitle = typedArray.getBoolean(R.styleable.MZBannerView_xBannerIsShowTitle, false);
        mXBannerIsFillet = typedArray.getBoolean(R.styleable.MZBannerView_xBannerIsFillet, false);
        mXBannerImgMargin = typedArray.getDimensionPixelSize(R.styleable.MZBannerView_xBannerImgMargin, 0);
        mxBannerFilletSize = typedArray.getDimensionPixelSize(R.styleable.MZBannerView_xBannerFilletSize, 5);


        // Maps the integer by ordinal, so a value equal to ScaleType.CENTER_CROP.ordinal() selects
        // CENTER_CROP; a value that matches none of these branches leaves mScaleType unassigned.
        if(mXBannerScaleType == ImageView.ScaleType.MATRIX.ordinal()){
            mScaleType = ImageView.ScaleType.MATRIX;
        }else if(mXBannerScaleType == ImageView.ScaleType.FIT_XY.ordinal()){
            mScaleType = ImageView.ScaleType.FIT_XY;
        }else if(mXBannerScaleType == ImageView.ScaleType.FIT_START.ordinal()){
            mScaleType = ImageView.ScaleType.FIT_START;
        }else if(mXBannerScaleType == ImageView.ScaleType.FIT_CENTER.ordinal()){
            mScaleType = ImageView.ScaleType.FIT_CENTER;
        }else if(mXBannerScaleType == ImageView.ScaleType.FIT_END.ordinal()){
            mScaleType = ImageView.ScaleType.FIT_END;
        }else if(mXBannerScaleType == ImageView.ScaleType.CENTER.ordinal()){
            mScaleType = ImageView.ScaleType.CENTER;
        }else if(mXBannerScaleType == ImageView.ScaleType.CENTER_CROP.ordinal()){
            mScaleType = ImageView.ScaleType.CENTER_CROP;
        }else if(mXBannerScaleType == ImageView.ScaleType.CENTER_INSIDE.ordinal()){
            mScaleType = ImageView.ScaleType.CENTER_INSIDE;
        }
        // Recycled only after every read, because the TypedArray can't be used once recycled.
        typedArray.recycle();
    }

    /**
     * Convenience overload that passes 5000 as the delay between pages.
     */
    public void setPages(List<BannerBean> datas) {
        setPages(datas, 5000);
    }

    public void setPages(List<BannerBean> datas, int delayedTime) {
        // A null or empty list stops auto-play and hides the whole banner, returning before any
        // listener or pages are set.
        if (CollectionUtils.isEmpty(datas)) {
            pause();
            setVisibility(View.GONE);
            return;
        }

        // Needed because an earlier empty call may have set the banner to GONE.
        setVisibility(VISIBLE);

        setBannerPageClickListener(new BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The tag is expected to be the BannerBean set in BannerViewHolder.onBind; any
                // other tag gives the listener a null entity.
                Object tag = view.getTag();
                BannerBean entity = null;
                if (tag instanceof BannerBean) {
                    entity = (BannerBean) tag;
                }
                if (mOnBannerListener != null) {
                    mOnBannerListener.OnBannerClick(view, entity, position);
                }
            }
        });

        // A fresh BannerViewHolder for each created page, so each holder keeps its own view
        // references.
        setPages(datas, new XHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        setDelayedTime(delayedTime);

        // Two or more pages loop and auto-start with the indicator shown per
        // mBannerIsShowIndicator. A single-bean list hides the indicator, can't loop and stays
        // paused.
        if (datas.size() > 1) {
            setCanLoop(true);
            setIndicatorVisible(mBannerIsShowIndicator);
            start();
        } else {
            setIndicatorVisible(false);
            setCanLoop(false);
            pause();
        }
    }

    private void initLiveEventBus() {

    }

    /**
     * Non-static inner class, so it can read the banner's styling fields set in init.
     */
    public class BannerViewHolder implements XViewHolder<BannerBean> {

        private ImageView mImageView;
        private TextView mTvTitle;
        private View mView;

        @Override
        public View createView(Context context) {
            mView = LayoutInflater.from(context).inflate(R.layout.common_widget_banner_item, null);

            mImageView = mView.findViewById(R.id.iv_picture);
            mTvTitle = mView.findViewById(R.id.tv_title);
            ImageView imgView = mView.findViewById(R.id.imgView);
            FrameLayout frameLayout = mView.findViewById(R.id.frameLayout);

            // Applies the scale type chosen in init to every page image.
            mImageView.setScaleType(mScaleType);

            //是否显示标题
            if (mXBannerIsShowTitle) {
                // The frame with the gradient image backs the title. In rounded mode the gradient
                // is loaded through GlideUtils with mxBannerFilletSize; otherwise it is set
                // directly.
                frameLayout.setVisibility(VISIBLE);
                if (mXBannerIsFillet) {
                    GlideUtils.loadImageInBottomRoundCircleDrawable(context, imgView, R.drawable.shape_banner_gradient_bg, mxBannerFilletSize);
                } else {
                    imgView.setImageResource(R.drawable.shape_banner_gradient_bg);
                }
            }

            // A zero margin leaves the inflated layout untouched; otherwise the same margin goes
            // on the left and right sides, with none at the top or bottom.
            if (mXBannerImgMargin != 0) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mView.findViewById(R.id.rl_click_item).getLayoutParams();
                layoutParams.setMargins(mXBannerImgMargin, 0, mXBannerImgMargin, 0);
                mView.setLayoutParams(layoutParams);
            }

            return mView;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            //是否显示标题
            if (mXBannerIsShowTitle) {
                // A null or empty title becomes an empty string, so setText always receives a
                // non-null value.
                String title = data.getTitle();
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                mTvTitle.setText(title);
            }
            //是否显示为圆角
            if (mXBannerIsFillet) {
                // Rounded mode loads the image with mxBannerFilletSize corners; both branches use
                // the configured large logo as the placeholder.
                GlideUtils.loadImageInRoundCircle(context, data.getImgUrl(), mImageView, Config.getDefaultLargeLogoId(), mxBannerFilletSize);
            } else {
                GlideUtils.loadImageWithPlaceholder(context, data.getImgUrl(), Config.getDefaultLargeLogoId(), mImageView);
            }
            // The clicked view's tag is how the page click listener in setPages recovers this
            // bean.
            mView.setTag(data);
        }
    }

    public void setOnBannerListener(OnBannerListener onBannerListener) {
        this.mOnBannerListener = onBannerListener;
    }
}

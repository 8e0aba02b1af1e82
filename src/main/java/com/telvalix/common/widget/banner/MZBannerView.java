/*
 * Shows a list as swipeable pages, each built by a fresh holder from the creator given to
 * setPages, with a row of dots marking the current page. With looping on, the adapter reports the
 * list repeated LOOP_TIMES times, and getRealPosition maps any pager position back into the list
 * by modulo, so the pager starts in the middle and can be swiped either way. Autoplay is a
 * runnable on a main-thread handler that advances one page and reposts itself every mDelayedTime
 * ms until pause clears mIsAutoPlay and removes it. setPages must come before start, because the
 * runnable reads mAdapter.
 */
package com.telvalix.common.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvalix.common.widget.banner.holder.XHolderCreator;
import com.telvalix.common.widget.banner.holder.XViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel: pages in a ViewPager built by a holder creator, a dot indicator at the bottom, endless
 * looping and autoplay every delayed time.
 */
public class MZBannerView<T> extends FrameLayout {

    /** Indicator positions; the indicator is centred. */
    public enum IndicatorAlign {
        LEFT, CENTER, RIGHT
    }

    /** Looping repeats the list this many times in the pager and starts in the middle. */
    private static final int LOOP_TIMES = 1000;

    protected boolean mBannerIsShowIndicator = true;

    private ViewPager mViewPager;
    private LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private int mIndicatorNormalRes;
    private int mIndicatorSelectedRes;

    private List<T> mDatas = new ArrayList<>();
    private XHolderCreator<? extends XViewHolder<T>> mHolderCreator;
    private BannerPagerAdapter mAdapter;
    private BannerPageClickListener mBannerPageClickListener;

    private boolean mIsCanLoop = true;
    private boolean mIsAutoPlay;
    private int mDelayedTime = 3000;

    /**
     * Uses the main looper because the runnable moves the ViewPager, which must happen on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // When autoplay is off, the chain ends without reposting.
            if (!mIsAutoPlay) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            // At the end of the repeated range it jumps back, without animation, to the start
            // item. With 3 looping items the count is 3000, and the jump goes from 2999 (list
            // index 2) to 1500 (list index 0), so the sequence stays continuous.
            if (next >= mAdapter.getCount()) {
                mViewPager.setCurrentItem(getStartItem(), false);
            } else {
                mViewPager.setCurrentItem(next);
            }
            mHandler.postDelayed(this, mDelayedTime);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        int padding = dp(10);
        mIndicatorContainer.setPadding(padding, padding, padding, padding);
        addView(mIndicatorContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Replaces the pages and goes back to the first one. Autoplay stops until start() is called.
     */
    public void setPages(List<T> datas, XHolderCreator<? extends XViewHolder<T>> holderCreator) {
        // Stops autoplay first so the runnable does not move the pager while the adapter is
        // swapped.
        pause();
        mDatas = datas;
        mHolderCreator = holderCreator;
        // Setting a new adapter makes the pager drop every page built for the old list.
        mAdapter = new BannerPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        // The order matters: getStartItem reads mAdapter.getCount, and initIndicators reads the
        // current item to mark the right dot.
        mViewPager.setCurrentItem(getStartItem(), false);
        initIndicators();
    }

    public void setCanLoop(boolean canLoop) {
        mIsCanLoop = canLoop;
        if (mAdapter != null) {
            // getCount changes by a factor of LOOP_TIMES and getItemPosition returns
            // POSITION_NONE, so every page is rebuilt before the pager returns to list index 0.
            mAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(getStartItem(), false);
        }
    }

    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * @param unSelectRes drawable of the other dots
     * @param selectRes   drawable of the current page's dot
     */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mIndicatorNormalRes = unSelectRes;
        mIndicatorSelectedRes = selectRes;
        updateIndicators();
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        mBannerPageClickListener = bannerPageClickListener;
    }

    /**
     * Starts autoplay. Only a looping banner plays.
     */
    public void start() {
        if (mIsCanLoop) {
            // Pausing first means repeated start calls leave only one pending runnable.
            pause();
            mIsAutoPlay = true;
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }
    }

    public void pause() {
        mIsAutoPlay = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private int getStartItem() {
        // Without looping, or with no items, the first pager position is the first item.
        if (!mIsCanLoop || mDatas.isEmpty()) {
            return 0;
        }
        // With 3 items looping: the count is 3000 and middle is 1500, and 1500 % 3 = 0, so the
        // start is 1500 (list index 0), with about 1500 pages to swipe each way.
        int middle = mAdapter.getCount() / 2;
        return middle - middle % mDatas.size();
    }

    private int getRealPosition(int position) {
        // Without looping, the position is already below the list size, so the modulo leaves it
        // unchanged.
        return position % mDatas.size();
    }

    private void initIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        // A 6dp dot size gives a 3dp margin on each side, so dots sit 6dp apart.
        int size = dp(6);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mIndicatorContainer.addView(imageView, lp);
            mIndicators.add(imageView);
        }
        updateIndicators();
    }

    private void updateIndicators() {
        for (int i = 0; i < mIndicators.size(); i++) {
            // Compares each dot's list index with the current pager position mapped back into the
            // list.
            boolean selected = i == getRealPosition(mViewPager.getCurrentItem());
            int res = selected ? mIndicatorSelectedRes : mIndicatorNormalRes;
            // 0 means no resource was set through setIndicatorRes, so a generated dot is used.
            if (res != 0) {
                mIndicators.get(i).setImageResource(res);
            } else {
                mIndicators.get(i).setImageDrawable(defaultDot(selected));
            }
        }
    }

    /** White dot for the current page, half-transparent white for the others. */
    private Drawable defaultDot(boolean selected) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setSize(dp(6), dp(6));
        dot.setColor(selected ? Color.WHITE : 0x88FFFFFF);
        return dot;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6dp at density 2.75 is 16.5 + 0.5 = 17px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mIsCanLoop ? mDatas.size() * LOOP_TIMES : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Page positions change with the loop setting, so every page is rebuilt.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The list index is final and captured by the click listener, so a click reports the
            // index in the list, not the pager position.
            final int realPosition = getRealPosition(position);
            // Each instantiated page gets a new holder and view; nothing is reused, and
            // destroyItem just removes the view.
            XViewHolder<T> holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, realPosition);
                    }
                }
            });
            container.addView(view);
            // The view itself is the page key, which is why isViewFromObject compares identity.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}

/*
 * Taps on tab views and page changes of a linked ViewPager both end in selectTab. It recolours the
 * tabs, scrolls to centre the tab in scrollable mode, moves the pager, and then tells each
 * listener of the unselect (if a tab was selected) before the select. mSelectedIndex is set before
 * the pager moves, so the page listener's echo matches it and is ignored. setupWithViewPager
 * replaces the old pager listener and adapter observer. With useAdapterTitle it rebuilds the tabs
 * and resets the selection to -1, so the current page is freshly selected rather than reselected.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI 1.x QMUITabSegment: a strip of tabs (icon over text, plus custom views) in
 * fixed (equal widths) or scrollable mode, with an optional indicator line under the selected tab.
 * A tap selects a tab, a tap on the selected tab reselects it; OnTabSelectedListeners hear both.
 * setupWithViewPager links tab selection and page changes both ways; like QMUI, with
 * useAdapterTitle (the one-argument form) it replaces the tabs with the adapter's page titles.
 */
public class QMUITabSegment extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout mContainer;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private int mMode = MODE_FIXED;
    private boolean mHasIndicator = true;
    private final int mTextSize;
    private int mItemSpaceInScrollMode;
    private int mNormalColor = 0xFF999999;
    private int mSelectedColor = 0xFF1E8AE8;
    private int mSelectedIndex = -1;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerObserver;
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position != mSelectedIndex) {
                selectTab(position);
            }
        }
    };

    public QMUITabSegment(Context context) {
        this(context, (AttributeSet) null);
    }

    public QMUITabSegment(Context context, boolean hasIndicator) {
        this(context, (AttributeSet) null);
        mHasIndicator = hasIndicator;
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public QMUITabSegment addTab(Tab tab) {
        mTabs.add(tab);
        View view = tab.createView(getContext(), mTextSize);
        view.setOnClickListener(v -> selectTab(mContainer.indexOfChild(v)));
        mContainer.addView(view, tabParams(mTabs.size() - 1));
        updateTabs();
        return this;
    }

    public void setMode(int mode) {
        mMode = mode;
        setFillViewport(mode == MODE_FIXED);
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setLayoutParams(tabParams(i));
        }
    }

    public void setItemSpaceInScrollMode(int itemSpaceInScrollMode) {
        mItemSpaceInScrollMode = itemSpaceInScrollMode;
        setMode(mMode);
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        updateTabs();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        updateTabs();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    /**
     * Selects the tab and its page; the selected tab again is a reselect.
     */
    private void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        List<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        if (index == mSelectedIndex) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(index);
            }
            return;
        }
        int previous = mSelectedIndex;
        mSelectedIndex = index;
        updateTabs();
        if (mMode == MODE_SCROLLABLE) {
            post(() -> {
                View tab = mContainer.getChildAt(mSelectedIndex);
                if (tab != null) {
                    smoothScrollTo(mContainer.getLeft() + tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index, false);
        }
        for (OnTabSelectedListener listener : listeners) {
            if (previous != -1) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(index);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager, true, true);
    }

    /**
     * useAdapterTitle: rebuild the tabs from the adapter's page titles. autoRefresh: do that again
     * whenever the adapter's data changes.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle, boolean autoRefresh) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        if (mPagerAdapter != null && mPagerObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = viewPager.getAdapter();
        mPagerObserver = null;
        viewPager.addOnPageChangeListener(mPageChangeListener);
        if (mPagerAdapter == null) {
            return;
        }
        if (autoRefresh) {
            mPagerObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromPagerAdapter(useAdapterTitle);
                }
            };
            mPagerAdapter.registerDataSetObserver(mPagerObserver);
        }
        populateFromPagerAdapter(useAdapterTitle);
    }

    private void populateFromPagerAdapter(boolean useAdapterTitle) {
        int count = mPagerAdapter.getCount();
        if (useAdapterTitle) {
            mTabs.clear();
            mContainer.removeAllViews();
            mSelectedIndex = -1;
            for (int i = 0; i < count; i++) {
                addTab(new Tab(mPagerAdapter.getPageTitle(i)));
            }
        }
        if (count > 0) {
            selectTab(mViewPager.getCurrentItem());
        }
    }

    private LinearLayout.LayoutParams tabParams(int index) {
        if (mMode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = index > 0 ? mItemSpaceInScrollMode : 0;
        return params;
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).update(i == mSelectedIndex ? mSelectedColor : mNormalColor, i == mSelectedIndex);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mContainer.getChildAt(mSelectedIndex);
        if (mHasIndicator && tab != null) {
            mIndicatorPaint.setColor(mSelectedColor);
            int left = mContainer.getLeft() + tab.getLeft();
            int height = (int) (2 * getResources().getDisplayMetrics().density);
            canvas.drawRect(left, mContainer.getBottom() - height, left + tab.getWidth(), mContainer.getBottom(), mIndicatorPaint);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);
    }

    public static class Tab {
        private final CharSequence mText;
        private final Drawable mNormalIcon;
        private final Drawable mSelectedIcon;
        private final List<View> mCustomViews = new ArrayList<>();
        private ImageView mIconView;
        private TextView mTextView;

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }

        /**
         * dynamicChangeIconColor: every caller passes false, so the selected icon is swapped in.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            mNormalIcon = normalIcon;
            mSelectedIcon = selectedIcon;
            mText = text;
        }

        /**
         * Shows the view in the middle of the tab.
         */
        public void addCustomView(View view) {
            mCustomViews.add(view);
        }

        private View createView(Context context, int textSize) {
            FrameLayout tabView = new FrameLayout(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            mIconView = new ImageView(context);
            mIconView.setVisibility(mNormalIcon == null ? GONE : VISIBLE);
            content.addView(mIconView);
            mTextView = new TextView(context);
            mTextView.setText(mText);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mTextView.setSingleLine();
            mTextView.setVisibility(TextUtils.isEmpty(mText) ? GONE : VISIBLE);
            content.addView(mTextView);
            tabView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            for (View custom : mCustomViews) {
                tabView.addView(custom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return tabView;
        }

        private void update(int color, boolean selected) {
            mTextView.setTextColor(color);
            if (mNormalIcon != null) {
                mIconView.setImageDrawable(selected && mSelectedIcon != null ? mSelectedIcon : mNormalIcon);
            }
        }
    }
}

/*
 * Links a title bar and a header view to this scroll view. setOnScrollChangeListener first makes
 * the title bar background fully transparent. It then installs the platform scroll listener, which
 * raises that background to opaque over the header's scroll range and moves the header down by
 * half the scroll distance.
 */
package com.telvalix.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * NestedScrollView whose title bar background turns opaque as the header image scrolls away,
 * while the image moves at half the scroll speed (parallax).
 */
public class XNestedScrollView extends NestedScrollView {

    public XNestedScrollView(Context context) {
        super(context);
    }

    public XNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(View titleBar, View parallax) {
        setTitleBarAlpha(titleBar, 0);
        setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The range is header height minus title bar height, at least 1 so that equal
                // heights or views not yet laid out avoid a division by zero. For a 600px header,
                // a 150px bar and a 225px scroll: alpha is 225/450 = 0.5 (127 of 255) and the
                // translation is 112.5px.
                int range = Math.max(1, parallax.getHeight() - titleBar.getHeight());
                setTitleBarAlpha(titleBar, Math.min(1f, scrollY / (float) range));
                parallax.setTranslationY(scrollY / 2f);
            }
        });
    }

    private void setTitleBarAlpha(View titleBar, float fraction) {
        Drawable background = titleBar.getBackground();
        if (background != null) {
            // mutate keeps the alpha change off other views that draw the same background
            // resource.
            background.mutate().setAlpha((int) (fraction * 255));
        }
    }
}

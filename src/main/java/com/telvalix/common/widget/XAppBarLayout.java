package com.telvalix.common.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * AppBarLayout that fades its toolbar in while the collapsing header scrolls away: transparent
 * when expanded, opaque when collapsed.
 */
public class XAppBarLayout extends AppBarLayout {

    public XAppBarLayout(Context context) {
        super(context);
    }

    public XAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout) {
        toolbar.setAlpha(0);
        addOnOffsetChangedListener(new OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The header can scroll by its height minus the pinned toolbar.
                int range = Math.max(1, collapsingToolbarLayout.getHeight() - toolbar.getHeight());
                toolbar.setAlpha(Math.min(1f, -verticalOffset / (float) range));
            }
        });
    }
}

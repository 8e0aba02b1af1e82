package com.github.zenreno.progress;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Thin horizontal progress bar shown above a web page while it loads.
 */
public class CoolIndicatorLayout extends ProgressBar {

    public CoolIndicatorLayout(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}

/*
 * Connects MainActivity's mViewPager and mBottomMenutTab fields to the views with ids viewpager
 * and bottomMenutTab, and clears both fields again on unbind.
 */
package com.telvalix.shrmt.android.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.main.widget.BottomMenutTabLayout;

/**
 * 主页
 *
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Without an explicit root view, the views are looked up under the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, quoting the field description, if the id is absent or the
        // view has another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mBottomMenutTab = Utils.findRequiredViewAsType(source, R.id.bottomMenutTab, "field 'mBottomMenutTab'", BottomMenutTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.mBottomMenutTab = null;
    }
}

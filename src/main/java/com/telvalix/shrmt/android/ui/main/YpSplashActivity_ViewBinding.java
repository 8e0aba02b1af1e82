/*
 * Connects YpSplashActivity's banner, close button and both splash images to their views, and
 * routes close-button clicks to onCloseClick; unbind reverses all of this. The close button view
 * is kept in view7f090055 so that unbind can detach its click listener.
 */
package com.telvalix.shrmt.android.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.common.widget.banner.XBannerView;
import com.telvalix.shrmt.R;

/**
 * 上海杨浦 Splash
 *
 */
public class YpSplashActivity_ViewBinding implements Unbinder {
    private YpSplashActivity target;

    private View view7f090055;

    @UiThread
    public YpSplashActivity_ViewBinding(YpSplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YpSplashActivity_ViewBinding(final YpSplashActivity target, View source) {
        this.target = target;

        target.mXBannerView = Utils.findRequiredViewAsType(source, R.id.xBannerView, "field 'mXBannerView'", XBannerView.class);
        // The lookup and the cast are separate steps because the same view serves as the field and
        // as the click source; the description names both uses for error messages.
        View view = Utils.findRequiredView(source, R.id.btn_click_close, "field 'mBtnClickClose' and method 'onCloseClick'");
        target.mBtnClickClose = Utils.castView(view, R.id.btn_click_close, "field 'mBtnClickClose'", Button.class);
        view7f090055 = view;
        // The debouncing listener guards against rapid repeated clicks reaching onCloseClick more
        // than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.mIvSplashBg = Utils.findRequiredViewAsType(source, R.id.iv_splash_bg, "field 'mIvSplashBg'", ImageView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YpSplashActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mXBannerView = null;
        target.mBtnClickClose = null;
        target.mIvSplashBg = null;
        target.mImageView = null;

        // Removing the listener drops its reference to the activity, which the listener captured
        // as target.
        view7f090055.setOnClickListener(null);
        view7f090055 = null;
    }
}

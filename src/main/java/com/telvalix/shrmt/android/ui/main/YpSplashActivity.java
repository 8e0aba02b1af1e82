/*
 * Splash screen that waits 3000 ms, then either shows a downloaded boot image for another 3000 ms
 * or goes straight to MainActivity. The presenter's onDataArrived callback has Glide load the
 * first URL into mDrawable. The first timer checks mDrawable only when it fires, so an image that
 * loads later is not shown. startMainActivity disposes the pending timer before starting
 * MainActivity and finishing, so the close button cancels the remaining wait.
 */
package com.telvalix.shrmt.android.ui.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.rxjava.RxjavaUtis;
import com.telvalix.common.widget.banner.XBannerView;
import com.telvalix.shrmt.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class YpSplashActivity extends BaseActivity implements IRmShSplashView {
    //-----------------------  上海杨浦 start ---------------------------------
    @BindView(R.id.xBannerView)
    XBannerView mXBannerView;
    @BindView(R.id.btn_click_close)
    Button mBtnClickClose;
    //-----------------------  上海杨浦 end ---------------------------------

    @BindView(R.id.iv_splash)
    ImageView mImageView;

    @BindView(R.id.iv_splash_bg)
    ImageView mIvSplashBg;

    /**
     * Set by Glide once the first boot image has loaded; null means there is no image to show yet.
     */
    private Drawable mDrawable;

    /**
     * Holds the one pending timer; showBootImage replaces it for the second wait, so dispose acts
     * on the current timer.
     */
    private Disposable mDisposable;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public StatusBarType getStatusBarType() {
        return StatusBarType.TRANSLUCENT;
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    public int getLayoutId() {
        // 避免从桌面启动程序后，会重新实例化入口类的activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Example: the app is already running and its icon is tapped again. This instance
                // is not the task root and carries MAIN plus LAUNCHER, so it finishes and returns
                // 0 instead of the splash layout.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return 0;
                }
            }
        }
        return R.layout.rmsh_activity_main_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mDisposable = RxjavaUtis.timer(3000, aLong -> {
            // The fired timer is disposed before showBootImage may store a new one.
            dispose();
            if (mDrawable != null) {
                showBootImage();
            } else {
                startMainActivity();
            }
        });
    }

    @Override
    protected void initPresenter() {
        // The presenter is not kept in a field; it receives this view and the lifecycle, and
        // starts its request from its own onCreate.
        new YpShSplashPresenter(this, getLifecycle());
    }

    @OnClick(R.id.btn_click_close)
    void onCloseClick() {
        startMainActivity();
    }

    private void showBootImage() {
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setImageDrawable(mDrawable);
        // The boot image replaces the background image, and the close button appears only in this
        // phase, which lets the user skip the second wait.
        mIvSplashBg.setVisibility(View.GONE);
        mBtnClickClose.setVisibility(View.VISIBLE);

        mDisposable = RxjavaUtis.timer(3000, aLong -> {
            startMainActivity();
        });
    }

    @Override
    public void onDataArrived(List<String> imageUrls) {
        if (CollectionUtils.isNotEmpty(imageUrls)) {
            // Only the first URL is used. With an empty list, mDrawable stays null and the first
            // timer goes straight to MainActivity.
            String imageUrl = imageUrls.get(0);
            Glide.with(this).load(imageUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    mDrawable = resource;
                }
            });
        }
    }

    private void startMainActivity() {
        dispose();
        ActivityUtils.startActivity(YpSplashActivity.this, MainActivity.class);

        // finish removes the splash, so pressing back in MainActivity does not return to it.
        finish();
    }

    private void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer still pending when the splash is left must not start the main screen.
        dispose();
    }
}

/*
 * Shows a full-screen ZBar camera view that reads QR codes and displays each result as a message.
 * Spotting starts with a 500 ms delay in several cases: when the view is set up, after each result
 * or camera error, and on returning from the background. The camera is stopped in onStop, and the
 * view is released in onDestroy before the base class runs.
 */
package com.telvalix.shrmt.android.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.shrmt.R;

public class YpHomeScanActivity extends BaseActivity {

    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    private QRCodeView.Delegate mDelegate = new QRCodeView.Delegate() {
        @Override
        public void onScanQRCodeSuccess(String result) {
            // Spotting is restarted right away so scanning continues after each read. A 30 ms
            // vibration then confirms that a code was read.
            mZBarView.startSpotDelay(500);
            showMessage(result);
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(30);
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            // The library calls this when the camera cannot be opened. A retry is scheduled after
            // the message is shown.
            showErrorMessage("扫得信息错误");
            mZBarView.startSpotDelay(500);
        }
    };

    @Override
    public StatusBarType getStatusBarType() {
        return StatusBarType.TRANSPARENT;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mZBarView.startSpotDelay(500);
        mZBarView.setDelegate(mDelegate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yp_activity_home_scan;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows the onStop that stopped the camera, so spotting has to be started
        // again here.
        mZBarView.startSpotDelay(500);
    }

    @Override
    protected void onStop() {
        // The camera is released while the screen is hidden, and spotting restarts on return.
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }
}

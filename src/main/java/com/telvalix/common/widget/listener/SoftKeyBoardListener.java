/*
 * Registers a global-layout listener on the activity's decor view. Each layout reads the window's
 * visible display height and compares it with the last recorded one. The first layout only records
 * a baseline. After that, a change past the threshold calls the listener and becomes the new
 * baseline.
 */
package com.telvalix.common.widget.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible height of an activity's window and reports the soft keyboard showing or
 * hiding when that height shrinks or grows by more than 200 px.
 */
public class SoftKeyBoardListener {
    private View rootView;
    /**
     * Height that the last reported change was measured against. It is 0 until the first layout,
     * which only stores the height and reports nothing.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        onSoftKeyBoardChangeListener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: baseline 1800, new height 1000 gives 800 > 200, so keyBoardShow(800)
                // runs and 1000 becomes the baseline. A change of 200 or less leaves the baseline
                // as it was.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // 软键盘显示
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    // 软键盘隐藏
                    onSoftKeyBoardChangeListener.keyBoardHide();
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * The new instance is kept only by the layout listener it registers. The callback must not be
     * null, because it is called without a check.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        new SoftKeyBoardListener(activity, onSoftKeyBoardChangeListener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide();
    }
}

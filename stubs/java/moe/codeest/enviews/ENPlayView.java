/*
 * change() ignores a call for the state already shown; otherwise it animates mFraction from 0.3 to
 * 1 over mDuration ms, and onDraw scales the sign's half-size, 0.45 of the circle radius, by it.
 */
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ENViews' ENPlayView: a round play/pause button. pause() shows the play triangle,
 * play() the pause bars; the change grows the new sign in over the duration.
 */
public class ENPlayView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mPlaying;
    private int mDuration = 1200;
    private float mFraction = 1;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void play() {
        change(true);
    }

    public void pause() {
        change(false);
    }

    private void change(boolean playing) {
        if (mPlaying == playing) {
            return;
        }
        mPlaying = playing;
        ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1);
        animator.setDuration(mDuration);
        animator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        float s = r * 0.45f * mFraction;
        if (mPlaying) {
            canvas.drawRect(cx - s, cy - s, cx - s / 3, cy + s, mPaint);
            canvas.drawRect(cx + s / 3, cy - s, cx + s, cy + s, mPaint);
        } else {
            mPath.reset();
            mPath.moveTo(cx - s * 0.7f, cy - s);
            mPath.lineTo(cx + s, cy);
            mPath.lineTo(cx - s * 0.7f, cy + s);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}

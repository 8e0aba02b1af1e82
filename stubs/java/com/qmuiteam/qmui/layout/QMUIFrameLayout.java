/*
 * A FrameLayout whose rounded outline clips the children only when the radius is positive and
 * carries the shadow alpha. The border starts transparent, so it is stroked over the children only
 * after setBorderColor.
 */
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * Stand-in for QMUI 1.x QMUIFrameLayout: a FrameLayout with rounded corners that clip its
 * children, a 1px border and an elevation shadow, through the view outline.
 */
public class QMUIFrameLayout extends FrameLayout {

    private int mRadius;
    private float mShadowAlpha;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QMUIFrameLayout(Context context) {
        this(context, null);
    }

    public QMUIFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(1);
        mBorderPaint.setColor(Color.TRANSPARENT);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
                outline.setAlpha(mShadowAlpha);
            }
        });
    }

    public void setBorderColor(int borderColor) {
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * hideRadiusSide: the code passes only 0 (QMUI's HIDE_RADIUS_SIDE_NONE): all four corners round.
     */
    public void setRadius(int radius, int hideRadiusSide) {
        mRadius = radius;
        setClipToOutline(radius > 0);
        invalidateOutline();
        invalidate();
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        mShadowAlpha = shadowAlpha;
        setElevation(shadowElevation);
        setRadius(radius, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mBorderPaint.getColor() != Color.TRANSPARENT) {
            canvas.drawRoundRect(0.5f, 0.5f, getWidth() - 0.5f, getHeight() - 0.5f, mRadius, mRadius, mBorderPaint);
        }
    }
}

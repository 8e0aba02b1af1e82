/*
 * Frame layout that sets up QMUI rounding and shadow from its own XML attributes. Every
 * constructor forwards to init, which reads the colour, radius, shadow alpha and elevation and
 * then applies them. With no attributes the result is a white border colour, zero radius, zero
 * elevation and zero alpha.
 */
package com.telvalix.common.widget.cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.telvalix.common.R;

public class XQMUIFrameLayout extends QMUIFrameLayout {

    public XQMUIFrameLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public XQMUIFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public XQMUIFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr lets a theme attribute supply default values; 0 means no default style.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.XQMUIFrameLayout, defStyleAttr, 0);
        int shadowColor = attributes.getColor(R.styleable.XQMUIFrameLayout_card_fl_shadowColor, ContextCompat.getColor(context, R.color.white));
        int radius = attributes.getDimensionPixelSize(R.styleable.XQMUIFrameLayout_card_fl_radius, 0);
        float shadowAlpha = attributes.getFloat(R.styleable.XQMUIFrameLayout_card_fl_shadowAlpha, 0);
        int shadowElevation = attributes.getDimensionPixelSize(R.styleable.XQMUIFrameLayout_card_fl_shadowElevationDp, 0);
        attributes.recycle();


        // The shadow colour attribute is applied as the border colour.
        setBorderColor(shadowColor);
        // The radius is set first with 0 as the second argument, then set again together with the
        // elevation and alpha.
        setRadius(radius, 0);
        setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
    }
}

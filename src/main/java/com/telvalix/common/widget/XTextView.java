package com.telvalix.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that can take its typeface from a font file in assets.
 */
public class XTextView extends AppCompatTextView {

    public XTextView(Context context) {
        super(context);
    }

    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param fontFileName path of the font under assets, e.g. the SiYuanSongTiBold string
     */
    public void setTypeface(String fontFileName) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontFileName));
    }
}

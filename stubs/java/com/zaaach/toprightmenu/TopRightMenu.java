/*
 * The setters only store options; the PopupWindow is built from them and from the items added so
 * far on the first showAsDropDown and then reused, so items, sizes or styles set after that first
 * show do not reach it. A row shows its icon only when showIcon is on and the icon id is not 0.
 * With dimBackground on, the window's alpha drops to 0.75 on show and returns to 1 in the dismiss
 * listener, which also runs for outside taps.
 */
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvalix.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TopRightMenu (com.zaaach.toprightmenu): a PopupWindow with a list of icon and text
 * items. A tap on an item closes the menu and reports the item's position; dimBackground dims the
 * activity while the menu shows.
 */
public class TopRightMenu {
    private final Activity mContext;
    private final List<MenuItem> menuItemList = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private int popHeight = 480;
    private int popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    private int animationStyle = R.style.TRM_ANIM_STYLE;
    private OnMenuItemClickListener onMenuItemClickListener;

    public TopRightMenu(Activity context) {
        mContext = context;
    }

    public TopRightMenu setHeight(int height) {
        popHeight = height;
        return this;
    }

    public TopRightMenu setWidth(int width) {
        popWidth = width;
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        showIcon = show;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        dimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> list) {
        menuItemList.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        if (mPopupWindow == null) {
            mPopupWindow = createPopup();
        }
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
            if (dimBackground) {
                setBackgroundAlpha(0.75f);
            }
        }
        return this;
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private PopupWindow createPopup() {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < menuItemList.size(); i++) {
            MenuItem menuItem = menuItemList.get(i);
            LinearLayout row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
            if (showIcon && menuItem.getIcon() != 0) {
                ImageView icon = new ImageView(mContext);
                icon.setImageResource(menuItem.getIcon());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density));
                params.rightMargin = (int) (10 * density);
                row.addView(icon, params);
            }
            TextView text = new TextView(mContext);
            text.setText(menuItem.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(0xFF333333);
            row.addView(text);
            int position = i;
            row.setOnClickListener(v -> {
                dismiss();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(position);
                }
            });
            list.addView(row);
        }
        ScrollView content = new ScrollView(mContext);
        content.addView(list);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        content.setBackground(background);

        PopupWindow popupWindow = new PopupWindow(content, popWidth, popHeight, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(4 * density);
        if (needAnimationStyle) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setOnDismissListener(() -> {
            if (dimBackground) {
                setBackgroundAlpha(1f);
            }
        });
        return popupWindow;
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}

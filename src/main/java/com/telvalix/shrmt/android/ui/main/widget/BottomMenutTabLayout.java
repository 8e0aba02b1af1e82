/*
 * Builds a bottom tab bar from a JSON list of menu entries stored in the app's assets. All four
 * constructors call init after the superclass has been set up. init reads the asset named by a
 * string resource, parses it with Gson into WebShortcut items, sets the normal and selected text
 * colours, and then adds one tab per item. Tabs appear in the same order as the entries in the
 * JSON array, and each tab takes its title and its two icon names from its own entry.
 */
package com.telvalix.shrmt.android.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.telvalix.common.entity.WebShortcut;
import com.telvalix.common.utils.FileUtils;
import com.telvalix.common.utils.UIHelper;
import com.telvalix.shrmt.R;

import java.util.List;

public class BottomMenutTabLayout extends QMUITabSegment {

    public BottomMenutTabLayout(Context context) {
        super(context);
        init(context);
    }

    public BottomMenutTabLayout(Context context, boolean showVerticalLine) {
        super(context, showVerticalLine);
        init(context);
    }

    public BottomMenutTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomMenutTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        String menuJson = FileUtils.readAssetsFile(context, context.getString(R.string.assets_main_bottom_menu), "UTF-8");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<WebShortcut> type at runtime, so
        // Gson can build WebShortcut objects for the list elements.
        List<WebShortcut> menuItems = gson.fromJson(menuJson, new TypeToken<List<WebShortcut>>() {
        }.getType());

        setDefaultNormalColor(UIHelper.getColor(getContext(), R.color.color_text_666666));// 普通文本颜色
        setDefaultSelectedColor(UIHelper.getColor(getContext(), R.color.color_text_1583BE));//选中文本颜色
        addTabs(menuItems);
    }


    private void addTabs(List<WebShortcut> menuItems) {
        String title = "";
        for (WebShortcut menuItem : menuItems) {
            title = menuItem.getTitle();
            String pressImg = menuItem.getSelectionImgId();
            String normalImg = menuItem.getUncheckedImgId();
            // The unchecked image goes first and the selection image second. Both are resolved by
            // name through UIHelper.getMipMapDrawable.
            addTab(new QMUITabSegment.Tab(UIHelper.getMipMapDrawable(getContext(), normalImg),
                    UIHelper.getMipMapDrawable(getContext(), pressImg), title, false));
        }
    }
}

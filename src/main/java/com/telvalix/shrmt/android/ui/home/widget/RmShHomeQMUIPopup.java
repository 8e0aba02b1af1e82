/*
 * Builds a dimmed, animated drop-down menu with three icon entries and maps the tapped position to
 * a destination. Position 0 opens a web view with the newspaper URL string resource, 1 starts
 * RmShHomeAvActivity and 2 starts YpHomeWeChatContentActivity. showPopup anchors the menu under a
 * given view.
 */
package com.telvalix.shrmt.android.ui.home.widget;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;
import com.telvalix.shrmt.android.ui.home.RmShHomeAvActivity;
import com.telvalix.shrmt.android.ui.home.YpHomeWeChatContentActivity;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

public class RmShHomeQMUIPopup extends TopRightMenu {
    public RmShHomeQMUIPopup(Activity activity) {
        super(activity);
    }

    public static RmShHomeQMUIPopup newInstance(Activity activity) {
        RmShHomeQMUIPopup menu = new RmShHomeQMUIPopup(activity);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.yp_icon_home_title_bar_1, "数字报"));
        menuItems.add(new MenuItem(R.drawable.yp_icon_home_title_bar_2, "视频新闻"));
        menuItems.add(new MenuItem(R.drawable.yp_icon_home_title_bar_3, "微信矩阵"));
        // The item list order must match the position checks in the click listener, because the
        // handler dispatches on index alone; the height and width are given in dp and converted to
        // pixels.
        menu.setHeight(DensityUtil.dp2px(139))
            .setWidth(DensityUtil.dp2px(118))
            .showIcon(true)
            .dimBackground(true)
            .needAnimationStyle(true)
            .setAnimationStyle(R.style.TRM_ANIM_STYLE)
            .addMenuList(menuItems)
            .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position) {
                    // Positions outside 0 to 2 take no action.
                    if (position == 0){
                        WebViewActivityUtils.startWebViewActivity(activity,activity.getString(R.string.home_newspaper_url));
                    } else if (position == 1) {
                        ActivityUtils.startActivity(activity, RmShHomeAvActivity.class);
                    } else if (position == 2) {
                        ActivityUtils.startActivity(activity, YpHomeWeChatContentActivity.class);
                    }
                }
            });
        return menu;
    }

    public void showPopup(View view) {
        // Anchors the menu below the view, shifted left by 260 and down by 10; these offsets are
        // passed unconverted, unlike the dp sizes above.
        showAsDropDown(view, -260, 10);
    }
}

package com.scwang.smartrefresh.layout.util;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Stand-in for SmartRefreshLayout v1's DensityUtil, on the served v2 kernel's SmartUtil.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return SmartUtil.dp2px(dpValue);
    }
}

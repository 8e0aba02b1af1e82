package com.telvalix.common.widget.banner;

import android.view.View;

public interface OnBannerListener {
    /**
     * @param bean     the clicked page's bean, null if the page was never bound
     * @param position index of the page in the list given to setPages
     */
    void OnBannerClick(View view, BannerBean bean, int position);
}

/*
 * Callback through which the splash presenter passes the chosen boot-image URLs to its screen.
 */
package com.telvalix.shrmt.android.ui.main;

import com.telvalix.common.android.base.IBaseView;

import java.util.List;

public interface IRmShSplashView extends IBaseView {
    void onDataArrived(List<String> imageUrls);
}

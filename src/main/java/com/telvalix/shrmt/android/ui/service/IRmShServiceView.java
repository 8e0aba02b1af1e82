/*
 * Declares the single callback through which the service presenter hands a fetched Weather to the
 * screen that shows it.
 */
package com.telvalix.shrmt.android.ui.service;

import com.telvalix.common.android.base.IBaseView;
import com.telvalix.common.entity.Weather;

public interface IRmShServiceView extends IBaseView {
    void onWeatherArrived(Weather weather);
}

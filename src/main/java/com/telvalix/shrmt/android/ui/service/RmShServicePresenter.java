/*
 * Asks FocusApi for the weather of a city and, on a successful reply, turns the WeatherVo into a
 * Weather and passes it to the view's onWeatherArrived. Every request this presenter makes shares
 * one listener.
 */
package com.telvalix.shrmt.android.ui.service;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.RequestListener;
import com.telvalix.common.android.api.protocol.WeatherVo;
import com.telvalix.common.android.base.BasePresenter;
import com.telvalix.common.entity.Weather;

import okhttp3.Response;

public class RmShServicePresenter extends BasePresenter<IRmShServiceView> {

    public RmShServicePresenter(IRmShServiceView view) {
        super(view);
    }

    public void requestWeather(String apikey, String city) {
        FocusApi.requestWeather(apikey,city,requestListener);
    }

    private final RequestListener<WeatherVo> requestListener=new RequestListener<WeatherVo>() {
        @Override
        public void onSuccess(Response response, WeatherVo weatherVo) {
            // A null or unsuccessful reply is dropped, and the view keeps what it already shows.
            if (weatherVo!=null&&weatherVo.isSuccess()){
                getView().onWeatherArrived(Weather.create(weatherVo));
            }
        }
    };

}

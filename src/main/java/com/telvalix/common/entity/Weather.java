/*
 * Builds the weather summary from a WeatherVo by reading only the first entry of its lives list.
 */
package com.telvalix.common.entity;

import com.telvalix.common.android.api.protocol.WeatherVo;

/**
 * Live weather of the configured city.
 */
public class Weather {
    private String weather;
    private String temperature;
    private String windDirection;
    private String windPower;

    public static Weather create(WeatherVo vo) {
        Weather weather = new Weather();
        // With a null or empty lives list the Weather is still returned, but all four fields stay
        // null; entries after index 0 are ignored.
        if (vo.getLives() != null && !vo.getLives().isEmpty()) {
            WeatherVo.Live live = vo.getLives().get(0);
            weather.weather = live.getWeather();
            weather.temperature = live.getTemperature();
            weather.windDirection = live.getWinddirection();
            weather.windPower = live.getWindpower();
        }
        return weather;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }
}

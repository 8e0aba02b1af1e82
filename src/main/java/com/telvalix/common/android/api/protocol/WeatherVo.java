/*
 * Weather answer filled by Gson. Only status and lives are mapped, so Gson skips the other keys in
 * the JSON.
 */
package com.telvalix.common.android.api.protocol;

import java.util.List;

/**
 * Live weather answer of the weather service: {"status":"1","info":"OK","lives":[{...}]}.
 * status "1" is success.
 */
public class WeatherVo {
    private String status;
    private List<Live> lives;

    public List<Live> getLives() {
        return lives;
    }

    /**
     * The literal comes first, so a missing status gives false rather than a NullPointerException.
     */
    public boolean isSuccess() {
        return "1".equals(status);
    }

    /**
     * Static so Gson can build each entry; every field keeps the raw string sent.
     */
    public static class Live {
        private String weather;
        private String temperature;
        private String winddirection;
        private String windpower;

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWinddirection() {
            return winddirection;
        }

        public String getWindpower() {
            return windpower;
        }
    }
}

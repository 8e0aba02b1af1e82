/*
 * Process-wide static settings that live only in memory. Until the setters run, the strings read
 * null and the logo ids read 0, and this holds again after each process restart. The small logo id
 * and the affair area can be written here, but no getter in this class reads them back.
 */
package com.telvalix.common.config;

/**
 * App-wide settings, set once in the Application and read everywhere.
 */
public class Config {
    private static String sSiteId;
    private static int sDefaultLargeLogoId;
    private static int sDefaultSmallLogoId;
    private static String sAffairArea;
    private static String sWeatherKey;
    private static String sWeatherCity;

    public static String getSiteId() {
        return sSiteId;
    }

    /**
     * A later call replaces the value; a caller that already read the old value keeps it.
     */
    public static void setSiteId(String siteId) {
        sSiteId = siteId;
    }

    public static int getDefaultLargeLogoId() {
        return sDefaultLargeLogoId;
    }

    public static void setDefaultLargeLogoId(int defaultLargeLogoId) {
        sDefaultLargeLogoId = defaultLargeLogoId;
    }

    public static void setDefaultSmallLogoId(int defaultSmallLogoId) {
        sDefaultSmallLogoId = defaultSmallLogoId;
    }

    public static void setAffairArea(String affairArea) {
        sAffairArea = affairArea;
    }

    public static String getWeatherKey() {
        return sWeatherKey;
    }

    public static void setWeatherKey(String weatherKey) {
        sWeatherKey = weatherKey;
    }

    public static String getWeatherCity() {
        return sWeatherCity;
    }

    public static void setWeatherCity(String weatherCity) {
        sWeatherCity = weatherCity;
    }
}

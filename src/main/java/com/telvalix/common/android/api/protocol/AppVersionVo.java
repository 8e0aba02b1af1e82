/*
 * Version answer for one OS type, filled by Gson through its fields; the class has getters only.
 * force and warning read false when the JSON leaves them out.
 */
package com.telvalix.common.android.api.protocol;

public class AppVersionVo {
    private String osType;
    private String version;
    private boolean force;
    private boolean warning;
    private String displayInfo;
    private String downloadUrl;

    public String getOsType() {
        return osType;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isWarning() {
        return warning;
    }

    public String getDisplayInfo() {
        return displayInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}

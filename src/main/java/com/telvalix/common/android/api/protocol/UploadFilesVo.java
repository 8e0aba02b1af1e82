package com.telvalix.common.android.api.protocol;

/**
 * Upload grant for one file (step one) and the stored file (step two).
 */
public class UploadFilesVo {
    private String uploadToken;
    private String storageName;

    public String getUploadToken() {
        return uploadToken;
    }

    public String getStorageName() {
        return storageName;
    }
}

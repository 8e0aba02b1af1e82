package com.telvalix.common.utils.permit;

import java.util.List;

/**
 * Result of a runtime permission request made through AndPermissionUtils.
 */
public interface AndPermissionAction {
    void onGranted(List<String> permissions);

    void onDenied(List<String> permissions);
}

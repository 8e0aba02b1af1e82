/*
 * Requests the storage or camera permission group at runtime through AndPermission and passes the
 * result to an AndPermissionAction. Both public methods hand their group to request, which builds
 * and starts one request.
 */
package com.telvalix.common.utils.permit;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

/**
 * Runtime permission requests through AndPermission.
 */
public class AndPermissionUtils {
    public static void storage(Context context, AndPermissionAction action) {
        request(context, action, Permission.Group.STORAGE);
    }

    public static void camera(Context context, AndPermissionAction action) {
        request(context, action, Permission.Group.CAMERA);
    }

    private static void request(Context context, AndPermissionAction action, String[] permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(action::onGranted)
                .onDenied(action::onDenied)
                .start();
    }
}

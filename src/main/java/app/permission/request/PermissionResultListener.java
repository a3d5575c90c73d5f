/*
 * Receives one map from permission names to results for each request that
 * PermissionHelper.onPermissionsResult handles.
 */
package app.permission.request;

import java.util.Map;

public interface PermissionResultListener {
    //收到权限请求结果
    void onResultsReceived(Map<String, PermissionResult> result);
}

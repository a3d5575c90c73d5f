/*
 * Sends a runtime permission request from the helper's activity and returns the answer to a
 * callback. It registers a RequestResultRelay on the helper; when results arrive, the relay calls
 * deliverAndUnregister, which passes the map on and removes the listener.
 */
package app.permission.request;

import androidx.core.app.ActivityCompat;

import java.util.Map;

class ActivityPermissionRequester implements PermissionRequester {
    private final PermissionHelper helper;
    private PermissionResultListener pendingListener;

    public ActivityPermissionRequester(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void requestPermissions(String[] permissionsToRequest, PermissionCallback callback) {
        this.pendingListener = new RequestResultRelay(this, callback);
        this.helper.addListener(this.pendingListener);
        // 2154 equals PERMISSION_REQUEST_CODE (0x86A), the only code that onPermissionsResult
        // handles.
        ActivityCompat.requestPermissions(this.helper.getActivity(), permissionsToRequest, 2154);
    }

    private void deliverAndUnregister(PermissionCallback callback, Map results) {
        callback.onResults(results);
        this.helper.removeListener(this.pendingListener);

    }

    public static void deliverAndUnregisterStatic(ActivityPermissionRequester requester, PermissionCallback callback, Map results) {
        requester.deliverAndUnregister(callback, results);
    }
}

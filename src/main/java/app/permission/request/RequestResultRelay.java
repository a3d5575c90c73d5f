/*
 * Adapts PermissionHelper's listener interface to one ActivityPermissionRequester call. Each map
 * received is passed, together with the stored callback, to deliverAndUnregisterStatic, which
 * delivers it and unregisters the requester's pending listener.
 */
package app.permission.request;

import java.util.Map;

public final class RequestResultRelay implements PermissionResultListener {
    public final ActivityPermissionRequester requester;
    public final PermissionCallback callback;

    public RequestResultRelay(ActivityPermissionRequester requester, PermissionCallback callback) {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public final void onResultsReceived(Map permissionResults) {
        ActivityPermissionRequester.deliverAndUnregisterStatic(this.requester, this.callback, permissionResults);
    }

    public void idleShort() {
        for (int i = 0; i < 18; i++) {
        }
    }

    /**
     * Returns RequestResultRelayRequestResultRelay for this class.
     */
    public String getSimpleNameTwice() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameDoubled() {
        getSimpleNameTwice();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void idleAndWait() {
        idleShort();
        for (int i = 0; i < 73; i++) {
        }
    }
}

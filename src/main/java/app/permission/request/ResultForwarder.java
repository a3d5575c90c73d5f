/*
 * Listener on a single permission request that passes each result, together with the owning
 * PermissionTask, to the static PermissionTask.deliverResult.
 */
package app.permission.request;

public final class ResultForwarder implements SinglePermissionRequest.OnRequestResultListener {
    /**
     * Task that receives every forwarded result; it is set once in the constructor.
     */
    public final PermissionTask request;

    public void idleShort() {
        for (int i = 0; i < 97; i++) {
        }
        idleLong();
    }

    /**
     * Returns ResultForwarderResultForwarder after a discarded getSimpleNameDoubled call.
     */
    public String getSimpleNameTwice() {
        getSimpleNameDoubled();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameDoubled() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public ResultForwarder(PermissionTask request) {
        super();
        this.request = request;
    }

    @Override
    public final void onRequestResult(PermissionResult result) {
        PermissionTask.deliverResult(this.request, result);
    }

    public void idleLong() {
        for (int i = 0; i < 100; i++) {
        }
    }
}

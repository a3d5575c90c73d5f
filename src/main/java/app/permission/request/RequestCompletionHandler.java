/*
 * Observes a chained task and, on completion, hands its PermissionTask to the static
 * PermissionTask.deliverComplete. Start, cancel and error go to TaskObserverDefaults unchanged.
 */
package app.permission.request;

import app.common.lib.task.async.chain.core.TaskObserver;
import app.common.lib.task.async.chain.core.TaskObserverDefaults;

public final class RequestCompletionHandler implements TaskObserver {
    /**
     * Task reported on completion; it is fixed at construction.
     */
    public final PermissionTask request;

    public void idle() {
        for (int i = 0; i < 68; i++) {
        }
    }

    /**
     * Returns RequestCompletionHandlerRequestCompletionHandler after a discarded call to
     * getSimpleNameTwice.
     */
    public String getSimpleNameRepeated() {
        getSimpleNameTwice();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameTwice() {
        getSimpleNameDoubled();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameDoubled() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public RequestCompletionHandler(PermissionTask request) {
        super();
        this.request = request;
    }

    @Override
    public void onStart() {
        // Delegates to the shared default behaviour and passes this observer.
        TaskObserverDefaults.onStart(this);
    }

    @Override
    public void onCancel() {
        TaskObserverDefaults.onCancel(this);
    }

    @Override
    public final void onComplete() {
        PermissionTask.deliverComplete(this.request);
    }

    @Override
    public void onError(Throwable e) {
        TaskObserverDefaults.onError(this, e);
    }
}

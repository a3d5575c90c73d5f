/*
 * Adapts an HourlyController.MyLifecycleObserver to an Action: call forwards the stored observer
 * to the static handleAction.
 */
package apa.oyuapa.drszkdp.bkqst;

import callback.Action;

public final class ObserverAction implements Action {
    public ObserverAction(HourlyController.MyLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void call() {
        HourlyController.MyLifecycleObserver.handleAction(this.observer);
    }

    /**
     * Both delay methods count up with empty bodies and return nothing.
     */
    public void delayShort() { for (int i = 0; i < 80; i++) {} }

    public void delayMedium() { for (int i = 0; i < 100; i++) {} }

    /**
     * Calls getClassNameMirror, drops its result, and returns the simple name doubled.
     * getClassNameAlias wraps this method.
     */
    public String getClassNameEcho() {
        getClassNameMirror();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameMirror() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameAlias() {
        getClassNameEcho();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final HourlyController.MyLifecycleObserver observer;
}

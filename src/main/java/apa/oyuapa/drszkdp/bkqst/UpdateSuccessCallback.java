/*
 * Success callback tied to a ForecastUpdater: onSuccess calls the static
 * ForecastUpdater.onUpdateSuccess with the owner. onStart, onComplete and onError are handed to
 * the SuccessCallbackDefaults helpers together with this callback.
 */
package apa.oyuapa.drszkdp.bkqst;

import app.sdk.base.async.callback.core.api.SuccessCallbackDefaults;
import app.sdk.base.async.callback.core.api.SuccessCallback;

public final class UpdateSuccessCallback implements SuccessCallback {
    public UpdateSuccessCallback(ForecastUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess() {
        ForecastUpdater.onUpdateSuccess(this.owner);
    }

    @Override
    public void onStart() {
        SuccessCallbackDefaults.onStart(this);
    }

    @Override
    public void onComplete() {
        SuccessCallbackDefaults.onComplete(this);
    }

    /**
     * Errors go to SuccessCallbackDefaults.onError with this callback, not to the owner.
     */
    @Override
    public void onError(Throwable error) {
        SuccessCallbackDefaults.onError(this, error);
    }

    /**
     * Counts to 28, then runs spinThree's 83-step loop.
     */
    public void spinOne() { for (int i = 0; i < 28; i++) {} spinThree(); }

    public void delayShort() { for (int i = 0; i < 62; i++) {} }

    /**
     * Runs spinThree's 83-step loop, then a 93-step loop, then spinFour's 78-step loop.
     */
    public void spinTwo() { spinThree(); for (int i = 0; i < 93; i++) {} spinFour(); }

    public void spinThree() { for (int i = 0; i < 83; i++) {} }

    public void spinFour() { for (int i = 0; i < 78; i++) {} }

    public String getClassNameEcho() {
        getClassNameCopy();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameMirror() {
        getClassNameCopy();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Goes Alias to Mirror to Copy, discarding each inner result. It returns the simple name
     * doubled, e.g. 'UpdateSuccessCallbackUpdateSuccessCallback'.
     */
    public String getClassNameAlias() {
        getClassNameMirror();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameCopy() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final ForecastUpdater owner;
}

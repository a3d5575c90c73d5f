/*
 * Same shape as LoadErrorCallback, but onError hands the owner ForecastLoader and the throwable to
 * ForecastLoader.handleUpdateError. The other three callbacks delegate to ErrorCallbackDefaults.
 */
package apa.oyuapa.drszkdp.bkqst;

import app.sdk.base.async.callback.core.api.ErrorCallback;
import app.sdk.base.async.callback.core.api.ErrorCallbackDefaults;

public final class UpdateErrorCallback implements ErrorCallback {
    public UpdateErrorCallback(ForecastLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        ErrorCallbackDefaults.onSuccess(this);
    }

    @Override
    public void onStart() {
        ErrorCallbackDefaults.onStart(this);
    }

    @Override
    public void onComplete() {
        ErrorCallbackDefaults.onComplete(this);
    }

    @Override
    public final void onError(Throwable error) {
        ForecastLoader.handleUpdateError(this.owner, error);
    }

    /**
     * Counts to 58, then runs delayMedium's 8-step loop.
     */
    public void delayShort() { for (int i = 0; i < 58; i++) {} delayMedium(); }

    public void delayMedium() { for (int i = 0; i < 8; i++) {} }

    public void delayLong() { for (int i = 0; i < 46; i++) {} }

    /**
     * Calls go Echo to Mirror to Alias; only this method's own result, the doubled name, is
     * returned.
     */
    public String getClassNameEcho() {
        getClassNameMirror();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameMirror() {
        getClassNameAlias();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameAlias() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Set once at construction; every error is reported against it.
     */
    public final ForecastLoader owner;
}

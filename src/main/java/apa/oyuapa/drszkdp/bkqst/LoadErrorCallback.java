/*
 * Routes an async task's failure to a ForecastLoader. onError passes the owner and the throwable
 * to the static ForecastLoader.handleLoadError. onSuccess, onStart and onComplete delegate to the
 * ErrorCallbackDefaults helpers with this callback.
 */
package apa.oyuapa.drszkdp.bkqst;

import app.sdk.base.async.callback.core.api.ErrorCallback;
import app.sdk.base.async.callback.core.api.ErrorCallbackDefaults;

public final class LoadErrorCallback implements ErrorCallback {
    public LoadErrorCallback(ForecastLoader owner) {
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
        ForecastLoader.handleLoadError(this.owner, error);
    }

    /**
     * Counts to 38 with an empty body, then runs spinStep twice; spinMiddle and spinEnd follow the
     * same pattern with other counts.
     */
    public void spinStart() {
        for (int i = 0; i < 38; i++) {
        }
        spinStep();
        spinStep();
    }

    public void spinStep() {
        for (int i = 0; i < 37; i++) {
        }
    }

    public void spinMiddle() {
        for (int i = 0; i < 74; i++) {
        }
        spinStep();
    }

    public void spinEnd() {
        for (int i = 0; i < 90; i++) {
        }
    }

    /**
     * Returns the simple name twice over, for example 'LoadErrorCallbackLoadErrorCallback', and
     * discards the getClassNameAlias result. getClassNameMirror adds one more level by calling
     * this method.
     */
    public String getClassNameEcho() {
        getClassNameAlias();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameMirror() {
        getClassNameEcho();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameAlias() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Fixed at construction; each error is reported against this loader.
     */
    public final ForecastLoader owner;
}

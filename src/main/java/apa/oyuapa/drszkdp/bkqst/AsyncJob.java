package apa.oyuapa.drszkdp.bkqst;

import android.os.Handler;
import android.os.Looper;

import app.common.lib.task.async.chain.core.ChainTask;
import app.sdk.base.async.callback.core.api.ErrorCallback;
import app.sdk.base.async.callback.core.api.SuccessCallback;
import functions.Consumer;

/**
 * A chain task whose body reports through an Emitter; its callbacks hear of it on the main
 * thread, and the chain goes on once it has succeeded or failed.
 *
 * @param <T> the job's own type, for chained calls
 */
public class AsyncJob<T extends AsyncJob<T>> extends ChainTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Consumer<Emitter> action;
    private ErrorCallback errorCallback;
    private SuccessCallback successCallback;

    public AsyncJob(Consumer<Emitter> action) {
        this.action = action;
    }

    @SuppressWarnings("unchecked")
    public T whenError(ErrorCallback callback) {
        this.errorCallback = callback;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T whenSuccess(SuccessCallback callback) {
        this.successCallback = callback;
        return (T) this;
    }

    /**
     * Runs the body on the calling thread.
     */
    @Override
    public void execute() throws Throwable {
        MAIN.post(() -> {
            if (errorCallback != null) {
                errorCallback.onStart();
            }
            if (successCallback != null) {
                successCallback.onStart();
            }
        });
        action.accept(new Emitter(this));
    }

    protected void succeed() {
        MAIN.post(() -> {
            if (errorCallback != null) {
                errorCallback.onSuccess();
                errorCallback.onComplete();
            }
            if (successCallback != null) {
                successCallback.onSuccess();
                successCallback.onComplete();
            }
            finish();
        });
    }

    protected void fail(Throwable error) {
        MAIN.post(() -> {
            if (errorCallback != null) {
                errorCallback.onError(error);
                errorCallback.onComplete();
            }
            if (successCallback != null) {
                successCallback.onError(error);
                successCallback.onComplete();
            }
            finish();
        });
    }

    /**
     * How the body says that it is done.
     */
    public static final class Emitter {
        private final AsyncJob<?> job;

        Emitter(AsyncJob<?> job) {
            this.job = job;
        }

        public void success() {
            job.succeed();
        }

        public void error(Throwable error) {
            job.fail(error);
        }
    }
}

package apa.oyuapa.drszkdp.bkqst;

/**
 * The body of a PostedJob, run on the thread it was posted to.
 */
public final class PostedJobRunnable implements Runnable {
    private final PostedJob job;

    public PostedJobRunnable(PostedJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        PostedJob.invokeRunSafely(job);
    }
}

package app.ads;

/** Runs the ad client's one-off background jobs on its default executor. */
public final class BackgroundRunner {

    private BackgroundRunner() {
    }

    /** Runs the job in the background; a failure is logged under the job's label. */
    public static ListenableFuture submit(Runnable job, String label) {
        return AdExecutors.defaultExecutor.submitRunnable(() -> {
            try {
                job.run();
            } catch (RuntimeException e) {
                AdLog.error(label + " failed", e);
            }
        });
    }
}

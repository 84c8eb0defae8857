package app.analytics2;

import common.Checks;

public final class DeferredEventRunnable implements Runnable {
    @Override
    public final void run() {
        // Requires an initialized engine, the worker thread and a started engine. The task's key
        // must be present before handling.
        MeasurementServiceImpl.getAppMeasurement(service).requireInit();
        MeasurementEngine engine = MeasurementServiceImpl.getAppMeasurement(service);
        TaskInfo task = this.task;
        engine.getExecutor().checkOnWorkerThread();
        engine.ensureStarted();
        Checks.checkPresent(task.key);
        engine.handleDeferred(task);
    }

    public final MeasurementServiceImpl service;
    public final TaskInfo task;

    public DeferredEventRunnable(MeasurementServiceImpl service, TaskInfo task) {
        this.service = service;
        this.task = task;
    }
}

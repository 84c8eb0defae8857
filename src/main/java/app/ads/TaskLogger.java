/*
 * Turns task signals into timer events on a TimingRecorder. Each timer is named "task." plus the
 * given string, and when the task is known there is also one named "label." plus its name. The
 * constructor indexes the supplied TaskInfo set by task id and by task key, and a later entry with
 * the same id or key overwrites the earlier name.
 */
package app.ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TaskLogger implements SignalLogger {
    public final TimingRecorder logger;
    public final Map namesByTaskId;
    public final Map namesByTaskKey;

    public TaskLogger(Set set, TimingRecorder logger) {
        this.logger = logger;
        this.namesByTaskId = new HashMap();
        this.namesByTaskKey = new HashMap();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            TaskInfo taskInfo = (TaskInfo) iterator.next();
            this.namesByTaskId.put(TaskInfo.getTaskId(taskInfo), TaskInfo.getName(taskInfo));
            this.namesByTaskKey.put(TaskInfo.getTaskKey(taskInfo), TaskInfo.getName(taskInfo));
        }
    }

    @Override
    public final void logDebug(TaskKey key, String string) {
        // A null string gives the timer name "task.null" through String.valueOf.
        this.logger.stopTimer("task.".concat(String.valueOf(string)), "");
        if (this.namesByTaskKey.containsKey(key)) {
            this.logger.stopTimer("label.".concat(String.valueOf((String) this.namesByTaskKey.get(key))), "");
        }
    }

    @Override
    public final void logInfo(TaskKey key, String string) {
    }

    @Override
    public final void logError(TaskKey key, String string, Throwable throwable) {
        this.logger.stopTimer("task.".concat(String.valueOf(string)), "");
        if (this.namesByTaskKey.containsKey(key)) {
            this.logger.stopTimer("label.".concat(String.valueOf((String) this.namesByTaskKey.get(key))), "");
        }
    }

    @Override
    public final void logWarning(TaskKey key, String string) {
        this.logger.toggleTimer("task.".concat(String.valueOf(string)));
        if (this.namesByTaskId.containsKey(key)) {
            this.logger.toggleTimer("label.".concat(String.valueOf((String) this.namesByTaskId.get(key))));
        }
    }
}

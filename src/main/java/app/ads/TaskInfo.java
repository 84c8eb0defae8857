package app.ads;

/** A task known to the task logger: its id, its key and the label logged for it. */
public final class TaskInfo {
    public final String taskId;
    public final TaskKey taskKey;
    public final String name;

    public TaskInfo(String taskId, TaskKey taskKey, String name) {
        this.taskId = taskId;
        this.taskKey = taskKey;
        this.name = name;
    }

    public static String getTaskId(TaskInfo info) {
        return info.taskId;
    }

    public static TaskKey getTaskKey(TaskInfo info) {
        return info.taskKey;
    }

    public static String getName(TaskInfo info) {
        return info.name;
    }
}

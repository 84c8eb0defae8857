package app.ads;

/** Identifies one kind of task in the task timing log; compared by identity. */
public final class TaskKey {
    public final String name;

    public TaskKey(String name) {
        this.name = name;
    }
}

/*
 * Task that, when run, gets the Manager instance for the held manager and shuts it down.
 */
package app.ads;

public final class ShutdownTask implements Task {

    public final Manager manager;

    public ShutdownTask(Manager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        Manager.getInstance(this.manager).shutdown();
    }
}

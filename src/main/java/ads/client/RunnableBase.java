package ads.client;

/**
 * A runnable whose work is its subclass's execute().
 */
public abstract class RunnableBase implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}

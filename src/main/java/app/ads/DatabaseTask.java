package app.ads;

/**
 * Runs work on the database using the background executor.
 */
public final class DatabaseTask {
  public final PingDatabaseHelper databaseProvider;
  public final ListeningExecutorService executor;

  public DatabaseTask(
      PingDatabaseHelper databaseProvider,
      ListeningExecutorService executor) {
    this.databaseProvider = databaseProvider;
    this.executor = executor;
  }

  /**
   * Runs the passed in function on the database.
   *
   * @param function to run on the database.
   */
  public final void runOnDatabase(ObjectEncoder function) {
    // The database is opened on the executor and the callback is run on that same executor, so the
    // caller never blocks on either step.
    FutureUtil.addCallback(
        executor.submitCallable(() -> databaseProvider.getWritableDatabase()),
        new OfflinePingCallback(this, function),
        executor);
  }
}

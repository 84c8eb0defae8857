package app.ads;

public final class SchedulerHolder {

  public static final Scheduler INSTANCE = new Scheduler();

  public static Scheduler getInstance() {
    return INSTANCE;
  }
}

package app.ads;

public interface Task {
	void run();

	/** The device's orientation changed (OrientationProvider tells its listener); most tasks ignore it. */
	default void onOrientationChanged() {
	}
}

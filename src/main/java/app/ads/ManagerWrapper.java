package app.ads;

/**
 * What ManagerProvider builds around the ad manager that its provider hands over.
 */
public final class ManagerWrapper {
    public final AdManager manager;

    public ManagerWrapper(AdManager manager) {
        this.manager = manager;
    }
}

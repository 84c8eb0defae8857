/*
 * Writes or removes one user attribute for the calling app on the service side. It initializes the
 * app context first, then chooses delete or store by whether the attribute's value is null, keyed
 * by appInfo.appId and the attribute name.
 */
package app.analytics2;

/** Stores a user property the app set (on the service's worker); one without a value is deleted. */
public final class SetUserPropertyTask implements Runnable {
    public final MeasurementServiceImpl owner;
    public final UserAttributeParcel attribute;
    public final ConditionalUserProperty appInfo;

    public SetUserPropertyTask(MeasurementServiceImpl owner, UserAttributeParcel attribute, ConditionalUserProperty appInfo) {
        this.owner = owner;
        this.attribute = attribute;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        AppContext service = MeasurementServiceImpl.getAppMeasurement(owner);
        service.ensureInitialized();
        // A null value selects deletion by name; any other value passes the whole attribute to
        // storeUserAttribute.
        if (attribute.getValue() == null) {
            service.getDatabase().deleteUserAttribute(appInfo.appId, attribute.name);
        } else {
            service.getDatabase().storeUserAttribute(appInfo.appId, attribute);
        }
    }
}

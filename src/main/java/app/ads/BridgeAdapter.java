/*
 * Adapts a MeasurementApi.EventInterceptor to the AppMeasurementProxyStub interface by forwarding
 * each override to the held delegate. Arguments and return values pass through unchanged, except
 * in the two methods that take an ObjectWrapper. In those, the wrapped object is unwrapped before
 * the call, and a null wrapper becomes null. The adapter keeps no state besides the delegate, so
 * call order and threading are whatever the delegate requires.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Passes each call straight to the interceptor; only the screen and listener calls unwrap an
 * ObjectWrapper argument first.
 */
public final class BridgeAdapter extends AppMeasurementProxyStub {
    /**
     * This is the interceptor that every call is routed to; it is set once in the constructor.
     */
    public final MeasurementApi.EventInterceptor delegate;

    public BridgeAdapter(MeasurementApi.EventInterceptor eventInterceptor) {
        this.delegate = eventInterceptor;
    }

    @Override
    public final void setConditionalUserProperty(String name, String origin, Bundle value) {
        delegate.setConditionalUserProperty(name, origin, value);
    }

    @Override
    public final List listConditionalUserProperties(String origin, String namespace) {
        return delegate.listConditionalUserProperties(origin, namespace);
    }

    @Override
    public final void setUserProperties(Bundle bundle) {
        delegate.setUserProperties(bundle);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        delegate.setDefaultEventParameters(bundle);
    }

    @Override
    public final String getSessionId() {
        return delegate.getSessionId();
    }

    @Override
    public final String getCurrentScreenId() {
        return delegate.getCurrentScreenId();
    }

    @Override
    public final String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final void clearConditionalUserProperty(Bundle bundle) {
        delegate.clearConditionalUserProperty(bundle);
    }

    @Override
    public final Bundle queryEventParameters(Bundle bundle) {
        return delegate.queryEventParameters(bundle);
    }

    /**
     * Returns whatever count the delegate reports for the name, with no default or bounds applied
     * here.
     */
    @Override
    public final int getMaxUserProperties(String propertyName) {
        return delegate.getMaxUserProperties(propertyName);
    }

    @Override
    public final Map getUserProperties(String key, String value, boolean flag) {
        return delegate.getUserProperties(key, value, flag);
    }

    @Override
    public final void logEvent(String origin, String namespace, Bundle params) {
        delegate.logEvent(origin, namespace, params);
    }

    @Override
    public final String getAppName() {
        return delegate.getAppName();
    }

    @Override
    public final void registerEventListener(ObjectWrapper activityWrapper, String screenName, String screenClass) {
        // registerEventListener maps onto setCurrentScreen. The unwrapped object is cast to
        // Activity, so a wrapper holding anything else throws ClassCastException.
        delegate.setCurrentScreen(activityWrapper != null ? (Activity) ObjectUnwrapper.unwrap(activityWrapper) : null, screenName, screenClass);
    }

    @Override
    public final void unregisterEventListener(String origin, String name, ObjectWrapper valueWrapper) {
        // Here the unwrapped object is passed on without a cast, and a null wrapper passes null.
        delegate.unregisterEventListener(origin, name, valueWrapper != null ? ObjectUnwrapper.unwrap(valueWrapper) : null);
    }

    @Override
    public final long getCurrentTimeMillis() {
        return delegate.getCurrentTimeMillis();
    }

    @Override
    public final void beginSession(String name) {
        delegate.beginSession(name);
    }

    @Override
    public final void endSession(String name) {
        delegate.endSession(name);
    }
}

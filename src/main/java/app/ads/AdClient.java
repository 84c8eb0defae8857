package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Method;

import adid.AdIdProvider;
import ads.client.AdServiceRegistry;

/**
 * The click-signal engine's shared state for one app: its context, the advertising-id client its
 * tasks ask, and the methods its reflective tasks call, looked up by the names each task carries.
 */
public final class AdClient {
    public final Context context;
    public final boolean testing;
    public final AdIdProvider.Client adIdClient;

    public AdClient(Context context, boolean testing) {
        this.context = context;
        this.testing = testing;
        this.adIdClient = new AdIdProvider.Client(context);
    }

    /** The app's manifest meta-data, or null when it declares none. */
    public Bundle getMetadata() {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's version code, or 0 when the package manager does not know it. */
    public int getVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public boolean hasAdIdClient() {
        return adIdClient != null;
    }

    public AdIdProvider.Client getAdIdClient() {
        return adIdClient;
    }

    /** What the reflective tasks hand the method they call: the app's context. */
    public Object getMethodArgument() {
        return context;
    }

    /** Whether tasks call their methods by reflection (flag signal_reflection_enabled). */
    public boolean isReflectionEnabled() {
        return (Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.signalReflectionEnabled);
    }

    /**
     * The static method a task names, looked up as named: the names are not decoded, so a task whose
     * names are not plain class and method names gets none.
     */
    public Method getMethod(String className, String methodName) {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) {
            return null;
        }
        try {
            for (Method method : Class.forName(className, false, context.getClassLoader()).getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        } catch (ClassNotFoundException | LinkageError e) {
            AdLog.debug("No signal method " + methodName + " in " + className);
        }
        return null;
    }
}

/*
 * Reads current AnalyticsConfig values through static getters. It also keeps two derived values on
 * the instance: the parsed fallback status codes and whether the running process is the app's main
 * process. The fallback set is rebuilt whenever the configured string changes. The process answer
 * is computed once, under a lock, and then kept for the instance's lifetime.
 */
package analytics;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.common.Preconditions;
import app.util.ProcessNameUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads analytics settings and process information.
 */
public final class AnalyticsSettings {
    public final Analytics context;
    /**
     * The parsed form of lastFallbackResponses. The two are written together and reused only while
     * the configured string still equals lastFallbackResponses.
     */
    public Set<Integer> fallbackStatusCodes;
    public String lastFallbackResponses;

    /**
     * Null until isMainProcess first runs. It is volatile so that the double-checked locking there
     * publishes the computed answer to other threads.
     */
    public volatile Boolean mainProcess;

    public AnalyticsSettings(Analytics analytics) {
        Preconditions.checkNotNullRef(analytics);
        context = analytics;
    }

    public static long getInitialLocalDispatchMillis() {
        return AnalyticsConfig.initialLocalDispatchMillis.getValue();
    }

    public static String getSecureHost() {
        return AnalyticsConfig.secureHost.getValue();
    }

    public static String getSimpleEndpoint() {
        return AnalyticsConfig.simpleEndpoint.getValue();
    }

    public static String getInsecureHost() {
        return AnalyticsConfig.insecureHost.getValue();
    }

    public static int getMaxHitsPerBatch() {
        return AnalyticsConfig.maxHitsPerBatch.getValue();
    }

    public static int getMaxHitLength() {
        return AnalyticsConfig.maxHitLength.getValue();
    }

    public static int getMaxHitsPerDispatch() {
        return AnalyticsConfig.maxHitsPerDispatch.getValue();
    }

    public static long getDispatchAlarmMillis() {
        return AnalyticsConfig.dispatchAlarmMillis.getValue();
    }

    public static boolean isServiceClientEnabled() {
        return AnalyticsConfig.serviceClientEnabled.getValue();
    }

    public final Set<Integer> getFallbackResponseCodes() {
        String fallbackResponsesList = AnalyticsConfig.fallbackResponses.getValue();
        if (fallbackStatusCodes != null && lastFallbackResponses != null && lastFallbackResponses.equals(fallbackResponsesList)) {
            return fallbackStatusCodes;
        }
        // Example: "404,502" splits into "404" and "502" and gives {404, 502}. "404, 502" gives
        // only {404}, because " 502" with its leading space fails parseInt and is skipped. An
        // empty string yields an empty set.
        String[] fallbackResponsesArray = TextUtils.split(fallbackResponsesList, ",");
        Set<Integer> fallbackResponses = new HashSet<>();
        for (String fallbackResponse : fallbackResponsesArray) {
            try {
                fallbackResponses.add(Integer.parseInt(fallbackResponse));
            } catch (NumberFormatException e) {
                // entries that are not numbers are skipped
            }
        }
        lastFallbackResponses = fallbackResponsesList;
        fallbackStatusCodes = fallbackResponses;
        return fallbackResponses;
    }

    public final boolean isMainProcess() {
        if (mainProcess == null) {
            // The second null check inside the lock keeps two threads that both saw null from
            // computing the answer twice.
            synchronized (this) {
                if (mainProcess == null) {
                    ApplicationInfo applicationInfo = context.getAppContext().getApplicationInfo();
                    String currentProcessName = ProcessNameUtils.getProcessName();
                    Boolean result = null;
                    if (applicationInfo != null) {
                        // False when processName is null or differs from the current name. result
                        // stays null only when getApplicationInfo() returned null.
                        result = (applicationInfo.processName != null) && (applicationInfo.processName.equals(currentProcessName));
                    }

                    // A false or unknown answer becomes true when the current process is
                    // "com.google.android.gms.analytics".
                    if ((result == null || !result) && "com.google.android.gms.analytics".equals(currentProcessName)) {
                        result = Boolean.TRUE;
                    }

                    // With no application info and no match above, the answer defaults to true and
                    // a warning is logged.
                    if (result == null) {
                        result = Boolean.TRUE;
                        context.requireLogger().logWarning("My process not in the list of running processes");
                    }
                    mainProcess = result;

                }
            }
        }

        return mainProcess;
    }
}

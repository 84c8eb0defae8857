/*
 * Gathers device network status into an encoded envelope. A static table maps
 * NetworkInfo.DetailedState ordinals to coarser NetworkState values, and parseNetworkState reads
 * one such state from a nested bundle. parseRequestState turns connection-type and generation
 * codes from a bundle into NetworkTypeInfo and records a mode on this instance. buildEnvelope
 * combines those results with system settings, telephony data and deviceInfo counters into
 * serialized bytes. Because it reads the mode the parse step left behind, parseRequestState should
 * run first.
 */
package app.ads;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import ads.ServiceLocator;
import ads.core.SettingsStore;

import java.util.ArrayList;

public final class NetworkStateMonitor {

    /**
     * Keyed by DetailedState ordinal, so lookups must pass ordinal() values. Several detailed
     * states collapse into CONNECTING or DISCONNECTED.
     */
    public static final SparseArray STATE_MAP = new SparseArray<>();

    public final Context context;
    public final SettingsLoader settings;
    public final SyncCounters deviceInfo;
    public final DatabaseTask listener;
    public final TelephonyManager telephonyManager;
    public final SettingsStore sessionConfig;
    /**
     * Starts at 0 and is set to 1 or 2 only by parseRequestState; buildEnvelope copies it
     * unchanged.
     */
    public int mode;

    static {
        STATE_MAP.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), NetworkState.CONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), NetworkState.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), NetworkState.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), NetworkState.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), NetworkState.DISCONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), NetworkState.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), NetworkState.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.FAILED.ordinal(), NetworkState.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.IDLE.ordinal(), NetworkState.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.SCANNING.ordinal(), NetworkState.DISCONNECTED);
        STATE_MAP.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), NetworkState.SUSPENDED);
        STATE_MAP.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), NetworkState.CONNECTING);
        STATE_MAP.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), NetworkState.CONNECTING);
    }

    public NetworkStateMonitor(Context context, SettingsLoader settings, SyncCounters deviceInfo, DatabaseTask listener, SettingsStore sessionConfig) {
        this.context = context;
        this.settings = settings;
        this.deviceInfo = deviceInfo;
        this.listener = listener;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.sessionConfig = sessionConfig;
    }

    public final void refreshState(final boolean b) {
        // FutureUtil.addCallback ties a StateRefreshCallback, built from this monitor and b, to
        // the future from settings.load(), using the utility executor.
        FutureUtil.addCallback(settings.load(), new StateRefreshCallback(this, b), AdExecutors.utilityExecutor);
    }

    public static NetworkState parseNetworkState(NetworkStateMonitor monitor, Bundle networkState) {
        // Get network state.
        Bundle device = BundleUtils.getOrCreateBundle(networkState, "device");
        Bundle network = BundleUtils.getOrCreateBundle(device, "network");
        // A missing key gives -1, which matches no ordinal, so the lookup falls back to
        // UNSPECIFIED; any unmapped value does the same.
        int activeNetworkState = network.getInt("active_network_state", -1);
        return (NetworkState) STATE_MAP.get(activeNetworkState, NetworkState.UNSPECIFIED);
    }

    public static NetworkTypeInfo parseRequestState(NetworkStateMonitor monitor, Bundle bundle) {
        NetworkTypeInfoBuilder builder = NetworkTypeInfo.newBuilder();
        int connectionType = bundle.getInt("cnt", -2);
        int generation = bundle.getInt("gnt", 0);
        // A cnt of -1 sets mode 2 and leaves type and generation unset. Any other value, including
        // the -2 used when cnt is absent, sets mode 1.
        if (connectionType == -1) {
            monitor.mode = 2;
        } else {
            monitor.mode = 1;
            switch(connectionType) {
                case 0:
                    builder.setConnectionType(2);
                    break;
                case 1:
                    builder.setConnectionType(3);
                    break;
                // Any code besides 0 and 1, such as the absent default of -2, becomes connection
                // type 1.
                default:
                    builder.setConnectionType(1);
            }

            // Maps the reported network subtype onto a coarse generation class.
            int generationClass = 2;
            switch(generation) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    generationClass = 3;
                    break;
                case 13:
                    generationClass = 5;
                    break;
                // Unlisted codes, including the 0 used when gnt is absent, fall to class 1. For
                // example, gnt 13 gives 5 and gnt 9 gives 3.
                default:
                    generationClass = 1;
                    break;
            }

            builder.setGeneration(generationClass);
        }
        return (NetworkTypeInfo) builder.build();
    }

    public static byte[] buildEnvelope(NetworkStateMonitor monitor, boolean flag, ArrayList entries, NetworkTypeInfo typeInfo, NetworkState state) {
        EnvelopeBuilder builder = Envelope.newBuilder();
        builder.setEntries(entries);
        // Boolean settings are read with a default of 0 and passed through toFlag. An enabled
        // airplane mode is stored as 2, and a disabled or absent one as 1.
        builder.setAirplaneMode(toFlag(Settings.Global.getInt(monitor.context.getContentResolver(), "airplane_mode_on", 0) != 0));
        builder.setNetworkType(ServiceLocator.getPlatformInfo().getErrorCode(monitor.context, monitor.telephonyManager));
        builder.setTimestampC(monitor.deviceInfo.getTimestampC());
        builder.setTimestampC2(monitor.deviceInfo.getTimestampC2());
        builder.setState(monitor.deviceInfo.getState());
        builder.setNetworkState(state);
        builder.setNetworkTypeInfo(typeInfo);
        builder.setMode(monitor.mode);
        builder.setRequestFlag(toFlag(flag));
        builder.setStorageValue(ServiceLocator.getStorage().getValue());
        builder.setWifiOn(toFlag(Settings.Global.getInt(monitor.context.getContentResolver(), "wifi_on", 0) != 0));
        return ((Envelope) builder.build()).toByteArray();
    }

    /**
     * Encodes true as 2 and false as 1.
     */
    public static final int toFlag(boolean value) {
        return value ? 2 : 1;
    }

    public static SettingsStore getSessionConfig(NetworkStateMonitor monitor) {
        return monitor.sessionConfig;
    }

    public static DatabaseTask getListener(NetworkStateMonitor monitor) {
        return monitor.listener;
    }
}

package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The names of the experiments this client takes part in, as comma-separated lists in the flag
 * store: one set locally, one by the server.
 */
public final class ExperimentFlags {
    public static final Flag LOCAL_NAMES = Flag.ofString("experiment_names_local", "");
    public static final Flag REMOTE_NAMES = Flag.ofString("experiment_names_remote", "");

    private ExperimentFlags() {
    }

    public static List<String> getLocalNames() {
        return split((String) LOCAL_NAMES.get());
    }

    public static List<String> getRemoteNames() {
        return split((String) REMOTE_NAMES.get());
    }

    private static List<String> split(String names) {
        return TextUtils.isEmpty(names) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names.split(",")));
    }
}

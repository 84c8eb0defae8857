package ads.core;

import org.json.JSONObject;

/** Reads a named container out of a response's group of containers. */
public final class ContainerParser {
    private ContainerParser() {
    }

    /** The container {@code name} of the group {@code groupKey}, or null when either is absent. */
    public static JSONObject getContainer(JSONObject json, String groupKey, String name) {
        JSONObject group = json.optJSONObject(groupKey);
        return group == null ? null : group.optJSONObject(name);
    }
}

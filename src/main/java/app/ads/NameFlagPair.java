/*
 * Immutable pair of a nullable name and a boolean, with equality based on both values.
 */
package app.ads;

import android.text.TextUtils;

public final class NameFlagPair {
    public final String name;
    public final boolean enabled;

    public NameFlagPair(String str, boolean z) {
        this.name = str;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && NameFlagPair.class == obj.getClass()) {
            NameFlagPair nameFlagPair = (NameFlagPair) obj;
            // TextUtils.equals treats two null names as equal.
            if (TextUtils.equals(this.name, nameFlagPair.name) && this.enabled == nameFlagPair.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does. Example: a null name
        // with enabled true gives (0 + 31) * 31 + 1231 = 2192.
        return (((str == null ? 0 : str.hashCode()) + 31) * 31) + (true != this.enabled ? 1237 : 1231);
    }
}
